/*
 * Layout stage offering edge reversal over a LayoutGraph, in bulk or for a single edge.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.Edge;

public interface EdgeReversalStage extends AbstractLayoutStage
{
  void reverseEdges(LayoutGraph _layoutGraph);
  void reverseEdge(LayoutGraph _layoutGraph, Edge _edge);
}
