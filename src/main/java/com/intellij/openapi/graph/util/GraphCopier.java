/*
 * Declares a graph copier with flags for copying node maps, edge maps and data provider content, a
 * replaceable CopyFactory, and copy overloads. The overloads take a whole graph, a node cursor, or
 * node and edge cursors, and either fill a given target graph and return a NodeList or return a
 * new Graph.
 */
package com.intellij.openapi.graph.util;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import java.util.Map;

public interface GraphCopier
{
  boolean isNodeMapCopying();
  void setNodeMapCopying(boolean b);
  boolean isEdgeMapCopying();
  void setEdgeMapCopying(boolean b);
  boolean isDataProviderContentCopying();
  void setDataProviderContentCopying(boolean b);
  NodeList copy(Graph base, Graph copy);
  Graph copy(Graph base);
  Graph copy(Graph base, NodeCursor nc);
  CopyFactory getCopyFactory();
  void setCopyFactory(CopyFactory copyFactory);
  NodeList copy(Graph base, NodeCursor nc, Graph copy);
  NodeList copy(Graph base, NodeCursor nc, EdgeCursor ec, Graph copy);

  /**
   * Declares the per-item steps: copyNode and copyEdge produce copies, createGraph supplies a
   * graph, and preCopyGraphData and postCopyGraphData take both graphs, the latter also the node
   * and edge maps as raw Maps.
   */
  interface CopyFactory
  {
    Node copyNode(Graph base, Node node);
    Edge copyEdge(Graph base, Node node, Node node1, Edge edge);
    Graph createGraph();
    void preCopyGraphData(Graph base, Graph copy);
    void postCopyGraphData(Graph base, Graph copy, Map nodeMap, Map edgeMap);
  }

  /**
   * None of the nested factory interfaces adds a method; each reaches CopyFactory through
   * GraphDataCopyFactory, directly or by way of DataProviderCopyFactory.
   */
  interface EdgeDataProviderCopyFactory extends DataProviderCopyFactory
  {
  }

  interface ItemDataProviderCopyFactory extends DataProviderCopyFactory
  {
  }

  interface EdgeMapCopyFactory extends GraphDataCopyFactory
  {
  }

  interface DataProviderCopyFactory extends GraphDataCopyFactory
  {
  }

  interface NodeMapCopyFactory extends GraphDataCopyFactory
  {
  }

  interface NodeDataProviderCopyFactory extends DataProviderCopyFactory
  {
  }

  interface GraphDataCopyFactory extends CopyFactory
  {
  }
}
