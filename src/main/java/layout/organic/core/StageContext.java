package layout.organic.core;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;

/**
 * The graph a placement stage works on.
 */
public class StageContext {
  private final GraphModelBase graph;

  public StageContext(GraphModelBase graph) {
    this.graph = graph;
  }

  public GraphModelBase getGraph() {
    return graph;
  }

  /**
   * Keyed by node, so lookups depend on NodeHandle equality.
   */
  private final java.util.HashMap forces = new java.util.HashMap();
  private int nodeCount = -1;

  /**
   * The node's force bounds, made on first use.
   */
  public NodeForce forceFor(NodeHandle node) {
    NodeForce force = (NodeForce) forces.get(node);
    if (force == null) {
      force = new NodeForce();
      forces.put(node, force);
    }
    // Later calls return the same instance, so changes to it last for this context.
    return force;
  }

  /**
   * The number of nodes the force steps move; -1 for all.
   */
  public int getNodeCount() {
    return nodeCount;
  }

  public void setNodeCount(int nodeCount) {
    this.nodeCount = nodeCount;
  }

  /**
   * No restriction of the moving nodes' number.
   */
  public void clearRestrictions() {
    nodeCount = -1;
  }
}
