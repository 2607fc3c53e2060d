package app.mirira;

import app.reflect.PointList;

/**
 * An event of a sweep in x across node boxes and edge points: its x coordinate and the state of
 * the stretch it falls in.
 */
abstract class AbstractPortAssigner {
    /**
     * The event's x coordinate.
     */
    double spacing;

    /**
     * Not set by the constructor; it is null until something assigns it.
     */
    RouteState sideBounds;

    AbstractPortAssigner(double x) {
        // The field named spacing holds the event's x coordinate.
        spacing = x;
    }

    /**
     * The room the event takes in the sweep.
     */
    abstract double getWeight();

    /**
     * Handles the event: pairs it with the open events of its node or edge (nodes, edges) and
     * records it in state.
     */
    abstract void route(PointList nodes, PointList edges, RouteState state, EdgeEvent[][] events,
                        RouteState[] nodeStates);
}
