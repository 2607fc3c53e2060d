package app.layout2;

import app.reflect.Edge2;

/**
 * Looks up items in the order of a layout state: an edge by its source node, a node by itself.
 */
class RouteSearch {
    final LayoutState state;

    RouteSearch(LayoutState state) {
        this.state = state;
    }

    Object keyOf(Object item) {
        // Edges are keyed by their source node, so edges sharing a source share a key.
        return item instanceof Edge2 ? ((Edge2) item).source() : item;
    }
}
