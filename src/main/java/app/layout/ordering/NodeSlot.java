package app.layout.ordering;

import app.reflect.Edge2;

/**
 * What a node stands for in a layering: kind 0 a real node, kind 1 a node placed for the edge it returns.
 */
public interface NodeSlot {
    /**
     * Tells whether edge() names an edge the node stands in for.
     */
    int kind();

    Edge2 edge();
}
