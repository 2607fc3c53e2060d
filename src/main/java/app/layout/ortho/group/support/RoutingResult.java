package app.layout.ortho.group.support;

/**
 * A piece of routing computed for part of a graph.
 */
public interface RoutingResult {
	/** Whether the result has been applied and committed already. */
	boolean isFinished();
}
