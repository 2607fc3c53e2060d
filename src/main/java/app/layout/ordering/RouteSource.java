package app.layout.ordering;

import app.mirira.GraphModelBase;

/**
 * Fills the routes (layers) of a graph and the slots of its nodes.
 */
public interface RouteSource {
    /**
     * Also reports the edges it reverses or splits to the sink.
     */
    void layout(GraphModelBase dest, RouteSet routes, NodeSource nodes, RouteSink edges);
}
