package app.layout;

/**
 * What a RouteValueMap takes as key: the route of one edge.
 */
interface RouteKey {
}
