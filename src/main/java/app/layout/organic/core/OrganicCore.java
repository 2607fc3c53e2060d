package app.layout.organic.core;

import app.mirira.GraphModelBase;
import layout.organic.core.Placement;

/**
 * One run of the organic layout on a graph: the graph and the placement whose stages run before
 * and after the force steps.
 */
public class OrganicCore {
  private final GraphModelBase graph;
  /**
   * Each core has its own placement, so stages added to it apply only to this run.
   */
  private final Placement placement = new Placement();

  public OrganicCore(GraphModelBase graph) {
    this.graph = graph;
  }

  public GraphModelBase getGraph() {
    return graph;
  }

  public Placement getPlacement() {
    return placement;
  }
}
