/*
 * Answers hierarchy questions through a delegee of type j_2 while GraphML is written. Every method
 * takes a GraphMLWriteContext and unwraps it and any Node, Edge or Graph argument to the delegee's
 * types. It then calls the delegee and wraps a returned node, node list, edge list or graph back
 * into the interface type. isLeafNode returns the delegee's boolean directly. No state is held
 * besides the delegee, so each answer comes from the delegee at call time.
 */
package com.intellij.openapi.graph.impl.io.graphml.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.layout.GroupingBasedHierarchySupport;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;

import j.n.j.N.a;
import j.n.j.j.j_2;
import j.t.U;
import j.t.c;
import j.t.w;

public class GroupingBasedHierarchySupportImpl extends GraphBase implements GroupingBasedHierarchySupport
{
  private final j_2 _delegee;

  public GroupingBasedHierarchySupportImpl(final j_2 delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public boolean isLeafNode(GraphMLWriteContext _graphMLWriteContext, Node _node)
  {
    // The delegee has several methods named j, and the casts after each unwrap decide which
    // overload runs. Here the cast types are context plus node. Changing a cast type would
    // silently select another overload.
    return this._delegee.j((j.n.j.N.a) GraphBase.unwrap(_graphMLWriteContext, a.class), (j.t.w) GraphBase.unwrap(_node, w.class));
  }

  public NodeList getChildren(GraphMLWriteContext _graphMLWriteContext, Node _node)
  {
    return (NodeList) GraphBase.wrap(this._delegee.j_4((j.n.j.N.a) GraphBase.unwrap(_graphMLWriteContext, a.class), (j.t.w) GraphBase.unwrap(_node, w.class)), NodeList.class);
  }

  public Node getRoot(GraphMLWriteContext _graphMLWriteContext)
  {
    // Only the context is passed, so the root is determined by the context alone.
    return (Node) GraphBase.wrap(this._delegee.j((j.n.j.N.a) GraphBase.unwrap(_graphMLWriteContext, a.class)), Node.class);
  }

  public Node getParent(GraphMLWriteContext _graphMLWriteContext, Node _node)
  {
    return (Node) GraphBase.wrap(this._delegee.j_5((j.n.j.N.a) GraphBase.unwrap(_graphMLWriteContext, a.class), (j.t.w) GraphBase.unwrap(_node, w.class)), Node.class);
  }

  public Node getNearestCommonAncestor(GraphMLWriteContext _graphMLWriteContext, Node _node1, Node _node2)
  {
    // Both nodes are unwrapped separately and passed in the order given.
    return (Node) GraphBase.wrap(this._delegee.j((j.n.j.N.a) GraphBase.unwrap(_graphMLWriteContext, a.class), (j.t.w) GraphBase.unwrap(_node1, w.class), (j.t.w) GraphBase.unwrap(_node2, w.class)), Node.class);
  }

  public EdgeList getSubgraphEdges(GraphMLWriteContext _graphMLWriteContext, Graph _graph)
  {
    // This is the only method taking a Graph; it is unwrapped to U, and the result is wrapped as
    // an EdgeList.
    return (EdgeList) GraphBase.wrap(this._delegee.j((j.n.j.N.a) GraphBase.unwrap(_graphMLWriteContext, a.class), (j.t.U) GraphBase.unwrap(_graph, U.class)), EdgeList.class);
  }

  public Graph getSubgraph(GraphMLWriteContext _graphMLWriteContext, Node _node)
  {
    return (Graph) GraphBase.wrap(this._delegee.j_6((j.n.j.N.a) GraphBase.unwrap(_graphMLWriteContext, a.class), (j.t.w) GraphBase.unwrap(_node, w.class)), Graph.class);
  }

  public Node getSourceNode(GraphMLWriteContext _graphMLWriteContext, Edge _edge)
  {
    // The source and target queries take identical argument types but call different delegee
    // methods, N here and j in getTargetNode. Only the method name keeps the two apart.
    return (Node) GraphBase.wrap(this._delegee.N((j.n.j.N.a) GraphBase.unwrap(_graphMLWriteContext, a.class), (j.t.c) GraphBase.unwrap(_edge, c.class)), Node.class);
  }

  public Node getTargetNode(GraphMLWriteContext _graphMLWriteContext, Edge _edge)
  {
    return (Node) GraphBase.wrap(this._delegee.j((j.n.j.N.a) GraphBase.unwrap(_graphMLWriteContext, a.class), (j.t.c) GraphBase.unwrap(_edge, c.class)), Node.class);
  }
}
