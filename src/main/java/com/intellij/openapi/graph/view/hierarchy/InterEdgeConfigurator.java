/*
 * Contract for configuring an edge from its two end nodes and a forward flag.
 */
package com.intellij.openapi.graph.view.hierarchy;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;

public interface InterEdgeConfigurator
{
  void configureEdge(Edge edge, boolean forward, Node fromNode, Node toNode);
}
