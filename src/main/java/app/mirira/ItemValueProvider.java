package app.mirira;

import app.reflect.Mapper;
import app.util.ValueMap;

/**
 * A data map of a layout's values for the items an indicator marks; unmarked items map to null.
 */
abstract class ItemValueProvider extends ValueMap {
    private final Mapper indicator;

    ItemValueProvider(EdgeLabelLayout outer, Mapper indicator) {
        this.indicator = indicator;
    }

    abstract Object value(Object item);

    public Object get(Object key) {
        // value is called only for marked items.
        return indicator.getBool(key) ? value(key) : null;
    }
}
