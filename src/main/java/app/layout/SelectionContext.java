package app.layout;

import app.reflect.DataMap;
import app.reflect.Edge2;

import java.util.HashMap;
import java.util.Map;

/**
 * The descriptors of the items of a selection, and the test whether an edge is selected.
 */
class SelectionContext {
    /**
     * Maps items to descriptors; valuesOf hands out this map itself.
     */
    private final Map values = new HashMap();

    static Map valuesOf(SelectionContext context) {
        return context.values;
    }

    static SelectionContext selectorOf(SelectionContext context) {
        return context;
    }

    /** An edge is selected when the map marks it. */
    boolean isSelected(Edge2 edge, DataMap selection) {
        // A missing map selects nothing.
        return selection != null && selection.getBool(edge);
    }
}
