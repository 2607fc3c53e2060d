package layout.organic;

import app.geom.Listener;
import app.geom.ScopedHolder;

/**
 * The bounds of the node of the given index, as the pair sweep sees them.
 */
class IndexedBounds implements ScopedHolder {
  final int index;
  /**
   * Not final: the bounds can be replaced while the index stays.
   */
  Listener bounds;

  IndexedBounds(int index, Listener bounds) {
    this.index = index;
    this.bounds = bounds;
  }

  public Listener getBounds() {
    return bounds;
  }
}
