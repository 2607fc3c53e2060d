// Stand-in for the graph library's graph (readable twin of its obfuscated name): nodes and edges in creation order;
// hidden ones are taken out and put back at the end.
package graphlib.base;

import j.t.U;
import j.t.c;
import j.t.w;

import java.util.ArrayList;
import java.util.List;

public class GraphHandle extends U implements graphengine.base.GraphHandle {
  protected final List<NodeHandle> nodes = new ArrayList<>();
  protected final List<EdgeHandle> edges = new ArrayList<>();

  /**
   * No graph events fire on any change here, unlike the graph library's graph, which notifies its
   * listeners.
   */
  public NodeHandle createNode() {
    NodeHandle node = new w();
    node.graph = this;
    nodes.add(node);
    return node;
  }

  public EdgeHandle createEdge(NodeHandle source, NodeHandle target) {
    EdgeHandle edge = new c(source, target);
    edge.graph = this;
    edges.add(edge);
    return edge;
  }

  public NodeCursorHandle nodes() {
    return new NodeCursorHandle(new ArrayList<>(nodes));
  }

  public EdgeCursorHandle edges() {
    return new EdgeCursorHandle(new ArrayList<>(edges));
  }

  public boolean contains(NodeHandle node) {
    return nodes.contains(node);
  }

  public boolean contains(EdgeHandle edge) {
    return edges.contains(edge);
  }

  /** Takes the node out with its edges. */
  public void removeNode(NodeHandle node) {
    for (EdgeHandle e : new ArrayList<>(edges)) {
      if (e.source() == node || e.target() == node) removeEdge(e);
    }
    if (nodes.remove(node)) node.graph = null;
  }

  public void removeEdge(EdgeHandle edge) {
    if (edges.remove(edge)) edge.graph = null;
  }

  public void reInsertNode(NodeHandle node) {
    nodes.add(node);
    node.graph = this;
  }

  public void reInsertEdge(EdgeHandle edge) {
    edges.add(edge);
    edge.graph = this;
  }

  public void reverseEdge(EdgeHandle edge) {
    edge.reverse();
  }

  public void clear() {
    edges.forEach(e -> e.graph = null);
    nodes.forEach(n -> n.graph = null);
    edges.clear();
    nodes.clear();
  }
}
