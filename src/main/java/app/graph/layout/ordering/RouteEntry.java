package app.graph.layout.ordering;

import app.reflect.PointList;

/**
 * One route (layer) of a layering: its kind and its nodes in order.
 */
public interface RouteEntry {
    /**
     * Every ring of the curved layout reports 0.
     */
    int kind();

    PointList nodes();
}
