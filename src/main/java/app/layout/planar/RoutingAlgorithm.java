package app.layout.planar;

/**
 * Routes the edges of a graph.
 */
public interface RoutingAlgorithm {
	void route();
}
