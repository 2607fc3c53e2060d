package app.mirira;

import app.reflect.Edge2;

/**
 * How a pending edge joins a reference edge's route: the reference edge, and whether the join
 * is at the reference's start.
 */
class RouteInfo {
    private final Edge2 reference;
    private final boolean reversed;

    RouteInfo(Edge2 reference, boolean reversed) {
        this.reference = reference;
        // The flag is fixed at construction, so a route cannot change which end it joins.
        this.reversed = reversed;
    }

    /**
     * Static accessors on the route; passing null throws NullPointerException.
     */
    static boolean isReversed(RouteInfo route) {
        return route.reversed;
    }

    static Edge2 routeEdge(RouteInfo route) {
        return route.reference;
    }
}
