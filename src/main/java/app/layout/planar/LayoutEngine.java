package app.layout.planar;

import app.reflect.GraphHandle;

/**
 * Runs a layout on its graph.
 */
public interface LayoutEngine {
	GraphHandle getGraph();

	/**
	 * Works on the graph that getGraph returns.
	 */
	void run();
}
