/*
 * A rotatable placer with a RootAlignment setting and a Comparator it makes from the sketch.
 */
package com.intellij.openapi.graph.layout.tree;

import java.util.Comparator;

public interface GridNodePlacer extends AbstractRotatableNodePlacer
{
  Comparator createFromSketchComparator();
  AbstractRotatableNodePlacer.RootAlignment getRootAlignment();
  void setRootAlignment(AbstractRotatableNodePlacer.RootAlignment _rootAlignment);
}
