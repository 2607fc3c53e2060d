package app.mirira;

import app.reflect.DataMap;

/**
 * A step that works on the edge labels of a graph.
 */
public interface EdgeLabelStep {
	/**
	 * Runs this step on the given graph and data maps.
	 * 
	 * @param g graph to work on.
	 */
	 void run(GraphModelBase g, DataMap bends, DataMap labels);
}
