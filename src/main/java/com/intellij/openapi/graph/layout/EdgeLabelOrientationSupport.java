/*
 * Works on a whole graph's ambiguous label descriptors (replace or reset) and on single labels
 * through a pre-processing call, which also takes a Direction, and a post-processing call.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.Graph;

public interface EdgeLabelOrientationSupport
{
  void replaceAmbiguousLabelDescriptors(Graph _graph);
  void resetAmbiguousLabelDescriptors(Graph _graph);
  void preProcessLabel(Graph _graph, LabelLayoutData _labelLayoutData, Direction _direction);
  void postProcessLabel(Graph _graph, LabelLayoutData _labelLayoutData);
}
