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

  public NodeHandle createNode() {
    NodeHandle node = new w();
    nodes.add(node);
    return node;
  }

  public EdgeHandle createEdge(NodeHandle source, NodeHandle target) {
    EdgeHandle edge = new c(source, target);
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
    edges.removeIf(e -> e.source() == node || e.target() == node);
    nodes.remove(node);
  }

  public void removeEdge(EdgeHandle edge) {
    edges.remove(edge);
  }

  public void reInsertNode(NodeHandle node) {
    nodes.add(node);
  }

  public void reInsertEdge(EdgeHandle edge) {
    edges.add(edge);
  }

  public void reverseEdge(EdgeHandle edge) {
    edge.reverse();
  }

  public void clear() {
    edges.clear();
    nodes.clear();
  }
}
