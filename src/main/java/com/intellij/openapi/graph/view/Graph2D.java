/*
 * Two-dimensional graph on top of LayoutGraph. It covers structure (create, remove, clear, counts
 * and arrays of nodes and edges), one realizer per node and per edge, selection state with cursors
 * and listeners, node geometry and layouts, the current view with a view refresh call, a hierarchy
 * manager, and a copy factory. EditMode drives it by reading realizer boxes, changing the
 * selection and calling updateViews.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.NodeLayout;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;

import java.awt.Rectangle;

public interface Graph2D extends LayoutGraph
{
  Node createNode();
  Edge createEdge(Node source, Node target);
  void removeNode(Node node);
  void removeEdge(Edge edge);
  void clear();
  int nodeCount();
  Node[] getNodeArray();
  Edge[] getEdgeArray();
  /**
   * Each node and each edge has a single realizer that setRealizer replaces.
   */
  NodeRealizer getRealizer(Node node);
  EdgeRealizer getRealizer(Edge edge);
  void setRealizer(Node node, NodeRealizer realizer);
  void setRealizer(Edge edge, EdgeRealizer realizer);
  /**
   * EditMode calls unselectAll before setSelected so that exactly one node stays selected after a
   * press.
   */
  void setSelected(Node node, boolean selected);
  void setSelected(Edge edge, boolean selected);
  NodeCursor selectedNodes();
  EdgeCursor selectedEdges();
  void unselectAll();
  View getCurrentView();
  void updateViews();
  HierarchyManager getHierarchyManager();
  /**
   * nodes() returns a cursor over the nodes, while getNodeArray returns them as an array that
   * EditMode scans from the end.
   */
  NodeCursor nodes();
  NodeLayout getNodeLayout(Node node);
  EdgeLayout getEdgeLayout(Edge edge);
  double getX(Node node);
  double getY(Node node);
  double getWidth(Node node);
  double getHeight(Node node);
  double getCenterX(Node node);
  double getCenterY(Node node);
  Rectangle getBoundingBox();
  void addGraph2DSelectionListener(Graph2DSelectionListener listener);

  /**
   * Copies nodes and edges of this graph into another graph made by it.
   */
  com.intellij.openapi.graph.util.GraphCopier.CopyFactory getGraphCopyFactory();
}
