package layout.grouping;

import app.reflect.Mapper;
import app.util.ValueMap;

/**
 * Looks up target ids of split pieces first, then falls back to
 * the saved original target id map.
 */
class FallbackMap extends ValueMap {

    private final Mapper targetIds;
    private final EdgeRouter outer;
    FallbackMap(EdgeRouter outer, Mapper targetIds) {
        this.outer = outer;
        this.targetIds = targetIds;
    }

    @Override
    public Object get(Object edge) {
        Object ret = targetIds.get(edge);
        if (ret == null) {
            return outer.getSavedTargetMap() != null
                    ? outer.getSavedTargetMap().get(edge) : null;
        }
        return ret;
    }
}
