/*
 * Factory that creates a graph, its nodes and its edges, each from an arbitrary Object argument.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;

public interface DefaultGraph2DFactory
{
  Graph createGraph(Object _o);
  Node createNode(Graph _graph, Object _o);
  Edge createEdge(Graph _graph, Node _node, Node _node1, Object _o);
}
