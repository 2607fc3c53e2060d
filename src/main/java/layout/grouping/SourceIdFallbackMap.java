/*
 * Map view that returns the mapper's value for a node and consults the router's saved source map
 * only when that value is null.
 */
package layout.grouping;

import app.reflect.Mapper;
import app.util.ValueMap;

class SourceIdFallbackMap extends ValueMap {

  private final Mapper sourceIds;
  private final EdgeRouter ctx;

  SourceIdFallbackMap(final EdgeRouter ctx,
                      final Mapper sourceIds) {
    this.ctx = ctx;
    this.sourceIds = sourceIds;
  }

  public Object get(final Object node) {
    Object key = sourceIds.get(node);
    // Yields null when the mapper misses and no saved map exists.
    return (key == null)
      ? (ctx.getSavedSourceMap() == null)
        ? null
        : ctx.getSavedSourceMap().get(node)
      : key;
  }
}
