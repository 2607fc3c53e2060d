package app.layout.ortho.group.support;

/**
 * Receives the routing results as they are computed.
 */
public interface ResultHandler {
	/**
	 * Called as each result is computed, not once at the end.
	 */
	void handleResult(RoutingResult result);
}
