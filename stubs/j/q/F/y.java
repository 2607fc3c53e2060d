// Stand-in for the graph library's Grouping (obfuscated j.q.F.y): the group hierarchy of a layout graph, given as
// each node's parent; nodes without one are children of a root that is not in the graph.
package j.q.F;

import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.EdgeListHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import graphlib.base.NodeListHandle;
import j.q.NU;
import j.t.c;
import j.t.w;

import java.util.HashMap;
import java.util.Map;

public class y {
  private final NU graph;
  private final Map<NodeHandle, NodeHandle> parents = new HashMap<>();
  private final w root = new w();

  public y(NU graph, Map<? extends NodeHandle, ? extends NodeHandle> parents) {
    this.graph = graph;
    this.parents.putAll(parents);
  }

  public NU j() {
    return graph;
  }

  public NU j_4() {
    return graph;
  }

  public NodeHandle j_5(w a) {
    return a == root ? null : parents.getOrDefault(a, root);
  }

  public w j_6() {
    return root;
  }

  public NodeListHandle N(w a) {
    NodeListHandle children = new NodeListHandle();
    for (NodeCursorHandle nc = graph.nodes(); nc.j_7(); nc.q()) {
      NodeHandle node = nc.node();
      if (j_5((w)node) == a) children.add(node);
    }
    return children;
  }

  public NodeListHandle j_7(w a) {
    NodeListHandle descendants = new NodeListHandle();
    for (NodeCursorHandle nc = graph.nodes(); nc.j_7(); nc.q()) {
      NodeHandle node = nc.node();
      if (node != a && isInside(node, a)) descendants.add(node);
    }
    return descendants;
  }

  public boolean j_8(w a) {
    return N_4(a);
  }

  /**
   * Here a node is a group only if it has children; the library reads the group marks instead, so
   * there an empty group still counts as one.
   */
  public boolean N_4(w a) {
    return !N(a).isEmpty();
  }

  /** Whether the edge joins no group with one of its own descendants. */
  public boolean j(c a) {
    return !isInside(a.source(), a.target()) && !isInside(a.target(), a.source());
  }

  public EdgeListHandle N_5(w a) {
    return crossing(a, true);
  }

  public EdgeListHandle j_9(w a) {
    return crossing(a, false);
  }

  public Object N(w a, w b) {
    throw new UnsupportedOperationException();
  }

  public void j_10() {
  }

  public NodeHandle j(w a, w b) {
    for (NodeHandle n = j_5(a); n != null; n = j_5((w)n)) {
      if (isInside(b, n)) return n;
    }
    return root;
  }

  private boolean isInside(NodeHandle node, NodeHandle group) {
    for (NodeHandle n = node; n != null; n = j_5((w)n)) {
      if (n == group) return true;
    }
    return false;
  }

  /** The edges from outside the group to inside it (in) or the other way (out). */
  private EdgeListHandle crossing(w group, boolean in) {
    EdgeListHandle edges = new EdgeListHandle();
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      EdgeHandle e = ec.edge();
      NodeHandle inner = in ? e.target() : e.source(), outer = in ? e.source() : e.target();
      if (inner != group && isInside(inner, group) && !isInside(outer, group)) edges.add(e);
    }
    return edges;
  }
}
