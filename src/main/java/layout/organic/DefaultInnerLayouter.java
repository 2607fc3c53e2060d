package layout.organic;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;

/**
 * The inner layout of a chained layouter: the members of a group laid out organically.
 */
class DefaultInnerLayouter implements Layouter {
  public boolean canLayout(GraphModelBase graph) {
    return true;
  }

  public void doLayout(GraphModelBase graph) {
    // A new OrganicLayouter with its default settings runs on each call.
    new OrganicLayouter().doLayout(graph);
  }
}
