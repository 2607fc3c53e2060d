/*
 * Queries the group hierarchy over a graph: a node's parent, children and descendants, the root,
 * and the nearest common ancestor of two nodes, plus the edges entering and leaving a node and a
 * node's representative for a child. It exposes both the LayoutGraph and the plain Graph it works
 * on.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.layout.LayoutGraph;

public interface Grouping
{
  LayoutGraph getLayoutGraph();
  Graph getGraph();
  Node getParent(Node node);
  Node getRoot();
  NodeList getChildren(Node node);
  NodeList getDescendants(Node node);
  boolean isGroupNode(Node node);
  boolean hasChildren(Node node);
  boolean isNormalEdge(Edge edge);
  EdgeList getEdgesGoingIn(Node node);
  EdgeList getEdgesGoingOut(Node node);
  Node getRepresentative(Node node, Node child);
  void dispose();
  Node getNearestCommonAncestor(Node source, Node target);
}
