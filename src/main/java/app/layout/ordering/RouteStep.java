package app.layout.ordering;

import app.mirira.GraphModelBase;

/**
 * Fills the routes (layers) of a layering from a graph.
 */
public interface RouteStep {
    /**
     * Adds nodes to the routes of the given set instead of building a new one.
     */
    void route(GraphModelBase graph, RouteSet routeSet, NodeSource nodeSet);
}
