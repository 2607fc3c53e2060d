package app.graph.tree;

import app.reflect.Edge2;
import app.reflect.NodeHandle;

// Notified when the end nodes of an edge may have changed.
public interface EdgeRerouteListener {
  /**
   * prevSource and prevTarget are the edge's end nodes before the change.
   */
  public void onEdgeRerouted(Edge2 edge, boolean flipped,
                             NodeHandle prevSource, NodeHandle prevTarget);
}
