/*
 * Answers hierarchy queries for GraphML output by forwarding each one to a delegee, together with
 * the write context unwrapped via GraphBase.unwrap. In this file Node is the graph node type, not
 * the DOM one, so nodes and edges are unwrapped too. Results come back through GraphBase.wrap as
 * Node, NodeList, EdgeList or Graph. No state is kept here, so every answer depends on the delegee
 * and the context passed in.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.HierarchyManagerBasedHierarchySupport;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;

import j.n.j.N.a;
import j.n.j.q.jE;
import j.t.U;
import j.t.c;
import j.t.w;

public class HierarchyManagerBasedHierarchySupportImpl extends GraphBase implements HierarchyManagerBasedHierarchySupport
{
  private final jE _delegee;

  public HierarchyManagerBasedHierarchySupportImpl(final jE delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public boolean isLeafNode(GraphMLWriteContext _graphMLWriteContext, Node _node)
  {
    return _delegee.j((a) GraphBase.unwrap(_graphMLWriteContext, a.class), (w) GraphBase.unwrap(_node, w.class));
  }

  @Override
  public NodeList getChildren(GraphMLWriteContext _graphMLWriteContext, Node _node)
  {
    return (NodeList) GraphBase.wrap(_delegee.j_4((a) GraphBase.unwrap(_graphMLWriteContext, a.class), (w) GraphBase.unwrap(_node, w.class)), NodeList.class);
  }

  @Override
  public Node getRoot(GraphMLWriteContext _graphMLWriteContext)
  {
    // getRoot, getNearestCommonAncestor and getTargetNode all call overloads named j, and only the
    // cast argument types decide which one runs.
    return (Node) GraphBase.wrap(_delegee.j((a) GraphBase.unwrap(_graphMLWriteContext, a.class)), Node.class);
  }

  @Override
  public Node getParent(GraphMLWriteContext _graphMLWriteContext, Node _node)
  {
    return (Node) GraphBase.wrap(_delegee.j_5((a) GraphBase.unwrap(_graphMLWriteContext, a.class), (w) GraphBase.unwrap(_node, w.class)), Node.class);
  }

  @Override
  public Node getNearestCommonAncestor(GraphMLWriteContext _graphMLWriteContext, Node _node, Node _node1)
  {
    // Both nodes are forwarded in the order given.
    return (Node) GraphBase.wrap(_delegee.j((a) GraphBase.unwrap(_graphMLWriteContext, a.class), (w) GraphBase.unwrap(_node, w.class), (w) GraphBase.unwrap(_node1, w.class)), Node.class);
  }

  @Override
  public EdgeList getSubgraphEdges(GraphMLWriteContext _graphMLWriteContext, Graph _graph)
  {
    // Here a graph, not a node, is unwrapped, to U.
    return (EdgeList) GraphBase.wrap(_delegee.j((a) GraphBase.unwrap(_graphMLWriteContext, a.class), (U) GraphBase.unwrap(_graph, U.class)), EdgeList.class);
  }

  @Override
  public Graph getSubgraph(GraphMLWriteContext _graphMLWriteContext, Node _node)
  {
    return (Graph) GraphBase.wrap(_delegee.j_6((a) GraphBase.unwrap(_graphMLWriteContext, a.class), (w) GraphBase.unwrap(_node, w.class)), Graph.class);
  }

  @Override
  public Node getSourceNode(GraphMLWriteContext _graphMLWriteContext, Edge _edge)
  {
    // Source and target use different delegee methods with the same argument types: N here and j
    // for the target.
    return (Node) GraphBase.wrap(_delegee.N((a) GraphBase.unwrap(_graphMLWriteContext, a.class), (c) GraphBase.unwrap(_edge, c.class)), Node.class);
  }

  @Override
  public Node getTargetNode(GraphMLWriteContext _graphMLWriteContext, Edge _edge)
  {
    return (Node) GraphBase.wrap(_delegee.j((a) GraphBase.unwrap(_graphMLWriteContext, a.class), (c) GraphBase.unwrap(_edge, c.class)), Node.class);
  }
}
