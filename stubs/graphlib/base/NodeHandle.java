// Stand-in for the graph library's node (readable twin of obfuscated j.t.w; every node is a j.t.w).
package graphlib.base;

public class NodeHandle implements graphengine.base.NodeHandle {
  GraphHandle graph;

  /** The graph the node is in, null once it is taken out. */
  public GraphHandle getGraph() {
    return graph;
  }
}
