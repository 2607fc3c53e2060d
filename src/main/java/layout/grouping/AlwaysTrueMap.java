package layout.grouping;

import app.util.ValueMap;

/**
 * Value map that returns true for every key.
 */
class AlwaysTrueMap extends ValueMap {

    private final GroupingStep outer;
    AlwaysTrueMap(GroupingStep outer) {
        this.outer = outer;
    }

    @Override
    public Object get(Object item) {
        // get and getBool both answer true, even for null or unknown items.
        return Boolean.TRUE;
    }

    @Override
    public boolean getBool(Object item) {
        return true;
    }
}
