package layout.organic.core;

import app.reflect.NodeHandle;

/**
 * The nodes an organic placement moves.
 */
public class OrganicGraph {
  private final NodeHandle[] nodes;

  public OrganicGraph(NodeHandle[] nodes) {
    // Keeps the caller's array, so stages see any later change to it.
    this.nodes = nodes;
  }

  public NodeHandle[] getNodes() {
    return nodes;
  }
}
