/*
 * Presents a grouping hierarchy through the Grouping interface by forwarding every query to a
 * delegate of type y. Node arguments are unwrapped to w and edge arguments to c. Returned nodes,
 * node lists, edge lists and graphs are wrapped back into the public types, so callers see only
 * interface types. The parent, children, descendant, representative and common-ancestor queries
 * all read the delegate's hierarchy. No state is held here beyond the delegate reference, and
 * dispose is forwarded to the delegate's j_10.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.Grouping;

import j.q.F.y;
import j.t.c;
import j.t.w;

public class GroupingImpl extends GraphBase implements Grouping {
  private final y _delegee;

  public GroupingImpl(final y delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public LayoutGraph getLayoutGraph() {
    // getLayoutGraph and getGraph call different delegate methods, j and j_4, and wrap to
    // different interfaces, so the two results are not treated as one object.
    return (LayoutGraph) GraphBase.wrap(_delegee.j(), LayoutGraph.class);
  }

  @Override
  public Graph getGraph() {
    return (Graph) GraphBase.wrap(_delegee.j_4(), Graph.class);
  }

  @Override
  public Node getParent(final Node node) {
    // Unwraps to w, asks the delegate, and wraps the answer back to Node; what is returned for the
    // root is decided by the delegate.
    return (Node) GraphBase.wrap(_delegee.j_5((w) GraphBase.unwrap(node, w.class)), Node.class);
  }

  @Override
  public Node getRoot() {
    return (Node) GraphBase.wrap(_delegee.j_6(), Node.class);
  }

  @Override
  public NodeList getChildren(final Node node) {
    return (NodeList) GraphBase.wrap(_delegee.N((w) GraphBase.unwrap(node, w.class)), NodeList.class);
  }

  @Override
  public NodeList getDescendants(final Node node) {
    // Unlike getChildren, which calls N, this calls j_7; both results are wrapped as NodeList.
    return (NodeList) GraphBase.wrap(_delegee.j_7((w) GraphBase.unwrap(node, w.class)), NodeList.class);
  }

  @Override
  public boolean isGroupNode(final Node node) {
    return _delegee.j_8((w) GraphBase.unwrap(node, w.class));
  }

  @Override
  public boolean hasChildren(final Node node) {
    return _delegee.N_4((w) GraphBase.unwrap(node, w.class));
  }

  @Override
  public boolean isNormalEdge(final Edge edge) {
    // Edges are unwrapped to c, just as nodes are unwrapped to w in the other methods of this
    // class.
    return _delegee.j((c) GraphBase.unwrap(edge, c.class));
  }

  @Override
  public EdgeList getEdgesGoingIn(final Node node) {
    return (EdgeList) GraphBase.wrap(_delegee.N_5((w) GraphBase.unwrap(node, w.class)), EdgeList.class);
  }

  @Override
  public EdgeList getEdgesGoingOut(final Node node) {
    return (EdgeList) GraphBase.wrap(_delegee.j_9((w) GraphBase.unwrap(node, w.class)), EdgeList.class);
  }

  @Override
  public Node getRepresentative(final Node node, final Node child) {
    // Both nodes are unwrapped to w and passed to the delegate's two-argument N in the order node,
    // child.
    return (Node) GraphBase.wrap(_delegee.N((w) GraphBase.unwrap(node, w.class), (w) GraphBase.unwrap(child, w.class)), Node.class);
  }

  @Override
  public void dispose() {
    _delegee.j_10();
  }

  @Override
  public Node getNearestCommonAncestor(final Node source, final Node target) {
    // Source and target are passed in that order to the two-argument j, and the result is wrapped
    // like every other node.
    return (Node) GraphBase.wrap(_delegee.j((w) GraphBase.unwrap(source, w.class), (w) GraphBase.unwrap(target, w.class)), Node.class);
  }
}
