/*
 * A rotatable placer whose one declared member creates a Processor for a node of a LayoutGraph.
 */
package com.intellij.openapi.graph.layout.tree;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.layout.LayoutGraph;

public interface FreePlacer extends AbstractRotatableNodePlacer
{
  Processor createProcessor(GenericTreeLayouter _genericTreeLayouter, LayoutGraph _layoutGraph, Node _node);
}
