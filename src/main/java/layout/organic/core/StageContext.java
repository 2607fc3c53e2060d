package layout.organic.core;

import app.mirira.GraphModelBase;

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
}
