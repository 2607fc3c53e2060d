// Stand-in for the graph library's selection event (graph.view.Graph2DSelectionEventHandle, readable twin of an
// obfuscated name): the graph and the node or edge whose selection changed.
package graph.view;

public class Graph2DSelectionEventHandle {
  private final j.Z.Pu graph;
  private final Object subject;

  public Graph2DSelectionEventHandle(j.Z.Pu graph, Object subject) {
    this.graph = graph;
    this.subject = subject;
  }

  public j.Z.Pu getGraph2D() {
    return graph;
  }

  public boolean isNodeSelection() {
    return subject instanceof graphlib.base.NodeHandle;
  }

  public boolean isEdgeSelection() {
    return subject instanceof graphlib.base.EdgeHandle;
  }
}
