/*
 * Filter that accepts an object exactly when the GraphView reports it as a selected node.
 */
package app.editor;

import app.reflect.NodeHandle;
import app.util.Filter;

class GraphNodeFilter implements Filter {
  private final GraphView graph;

  GraphNodeFilter(GraphView graph) {
    this.graph = graph;
  }

  public boolean accept(Object object) {
    return graph.isNodeSelected((NodeHandle) object);
  }
}
