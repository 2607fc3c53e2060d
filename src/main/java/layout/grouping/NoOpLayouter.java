/*
 * Layouter that accepts every graph and leaves it unchanged; its package-private constructor
 * ignores the argument.
 */
package layout.grouping;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;

class NoOpLayouter implements Layouter {

  private NoOpLayouter() {
    super();
  }

  public boolean canLayout(final GraphModelBase g) {
    return true;
  }

  public void doLayout(final GraphModelBase g) {
  }

  NoOpLayouter(final DelegatingNodeMap ignored) {
    this();
  }
}
