package app.layout.ordering;

import app.graph.layout.ordering.RouteEntry;

/**
 * The routes (layers) of a layering, by index.
 */
public interface RouteSet {
    int size();

    /**
     * Valid indices run from 0 to size() - 1.
     */
    RouteEntry get(int i);
}
