package layout.grouping;

import app.reflect.Edge2;
import app.util.ValueMap;

/**
 * A fallback map that chains lookups through edgeMap,
 * targetMap, and sourceMap.
 *
 *
 * @see EdgeRouter
 */
class ChainedLookupMap extends ValueMap {

  private final EdgeRouter ctx;

  /**
   * Creates a new instance of ChainedLookupMap
   */
  ChainedLookupMap(final EdgeRouter ctx) {
    this.ctx = ctx;
  }

  /**
   * Only the source end of a split edge maps to the data of its original edge; the target end and
   * non-edge keys yield null.
   */
  public Object get(final Object edge) {
    if (edge instanceof Edge2) {
      final Edge2 e = (Edge2) edge;
      final Edge2 target = (Edge2) ctx.getSourceLinks()
        .get(e);
      final Edge2 source = (Edge2) ctx.getSourceLinks()
        .get(e);
      // Edges without a target entry were not split and are looked up directly.
      if (target == null) { // this is an original edge
        return ctx.getSavedSpacingMap().get(e);
      } else if (e == source) {
        return ctx.getSavedSpacingMap().get(target);
      }
    }
    return null;
  }
}
