package app.mirira.routing;

/**
 * Graph data keys of edge routing.
 */
public interface RoutingKeys {
    /**
     * Edge map: the routes saved by an earlier routing run.
     */
    Object SAVED_KEY = "app.mirira.routing.RoutingKeys.SAVED_KEY";
}
