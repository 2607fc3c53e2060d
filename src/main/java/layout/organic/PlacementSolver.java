package layout.organic;

import app.geom.PairVisitor;
import app.reflect.BooleanPropertyMap;

/**
 * Hears of the pairs of node boxes (grown by the spacing) that overlap and marks in the layout
 * map the nodes to move: both of a pair, or the one not fixed; a pair of fixed nodes stays.
 */
class PlacementSolver implements PairVisitor {
  private final BooleanPropertyMap layout;
  private boolean marked;

  PlacementSolver(BooleanPropertyMap layout) {
    this.layout = layout;
  }

  public void visit(Object first, Object second) {
    NodeBounds a = (NodeBounds) first;
    NodeBounds b = (NodeBounds) second;
    // Each end that is not fixed is marked on its own, so a pair with one fixed node moves only
    // the other.
    if (!a.isFixed()) {
      layout.setBool(a.getNode(), true);
      // The flag is never cleared, so solve reports any pair seen since construction.
      marked = true;
    }
    if (!b.isFixed()) {
      layout.setBool(b.getNode(), true);
      marked = true;
    }
  }

  /**
   * Whether some node is to move.
   */
  boolean solve() {
    return marked;
  }
}
