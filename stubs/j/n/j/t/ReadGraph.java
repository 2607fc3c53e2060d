// Stand-in for the graph library's GraphML graph builder (j.n.j.t.ReadGraph): makes the nodes and edges read.
package j.n.j.t;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

public class ReadGraph {
  private final GraphHandle graph;

  public ReadGraph(GraphHandle graph) {
    this.graph = graph;
  }

  public GraphHandle getGraph() {
    return graph;
  }

  /** Makes the node of the element with the given id, inside the given group node (null at top level). */
  public NodeHandle createNode(String id, NodeHandle parent, Z properties) {
    return graph.createNode();
  }

  public Edge2 createEdge(NodeHandle source, NodeHandle target) {
    return graph.createEdge(source, target);
  }
}
