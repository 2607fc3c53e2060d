// Stand-in for the graph library's edge (readable twin of obfuscated j.t.c; every edge is a j.t.c).
package graphlib.base;

public class EdgeHandle {
  private NodeHandle source;
  private NodeHandle target;

  protected EdgeHandle(NodeHandle source, NodeHandle target) {
    this.source = source;
    this.target = target;
  }

  public NodeHandle source() {
    return source;
  }

  public NodeHandle target() {
    return target;
  }

  GraphHandle graph;

  /** The graph the edge is in, null once it is taken out. */
  public GraphHandle getGraph() {
    return graph;
  }

  /** Swaps source and target. */
  void reverse() {
    NodeHandle s = source;
    source = target;
    target = s;
  }
}
