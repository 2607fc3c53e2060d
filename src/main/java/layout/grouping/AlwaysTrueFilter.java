package layout.grouping;

import app.reflect.DataMap;
import app.util.ValueMap;

/**
 * Value map that returns true for every key.
 */
class AlwaysTrueFilter extends ValueMap {

    private final GroupPlacementStep outer;
    AlwaysTrueFilter(GroupPlacementStep outer) {
        this.outer = outer;
    }

    @Override
    public Object get(Object item) {
        return Boolean.TRUE;
    }

    @Override
    public boolean getBool(Object item) {
        return true;
    }

    /**
     * The map a filter built on this one narrows: this map itself, true for every key.
     */
    static DataMap getBaseMap(AlwaysTrueFilter filter) {
        return filter;
    }
}
