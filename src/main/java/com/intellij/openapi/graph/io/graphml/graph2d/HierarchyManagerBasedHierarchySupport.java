/*
 * Answers tree-shaped questions about nodes, subgraphs and edge ends while GraphML is written.
 * Every method takes the GraphMLWriteContext as its first argument, so an implementation can
 * answer from state reachable through that context.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;

public interface HierarchyManagerBasedHierarchySupport
{
  boolean isLeafNode(GraphMLWriteContext _graphMLWriteContext, Node _node);
  NodeList getChildren(GraphMLWriteContext _graphMLWriteContext, Node _node);
  Node getRoot(GraphMLWriteContext _graphMLWriteContext);
  Node getParent(GraphMLWriteContext _graphMLWriteContext, Node _node);
  Node getNearestCommonAncestor(GraphMLWriteContext _graphMLWriteContext, Node _node, Node _node1);
  /**
   * Maps a Graph to an EdgeList, while getSubgraph maps a Node to a Graph. The two chain by type:
   * node, then its subgraph, then that subgraph's edges.
   */
  EdgeList getSubgraphEdges(GraphMLWriteContext _graphMLWriteContext, Graph _graph);
  Graph getSubgraph(GraphMLWriteContext _graphMLWriteContext, Node _node);
  Node getSourceNode(GraphMLWriteContext _graphMLWriteContext, Edge _edge);
  Node getTargetNode(GraphMLWriteContext _graphMLWriteContext, Edge _edge);
}
