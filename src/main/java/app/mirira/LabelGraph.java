package app.mirira;

import java.awt.Rectangle;

/**
 * Provides access to the visual aspects of an edge-labeled graph
 * as required by the label layout algorithms.
 * <p>
 * Aspects include bounding boxes of nodes, paths of edges and sets of
 * edge labels.
 */


public interface LabelGraph {

	/**
	 * Retrieves the bounding box of a node.
	 * 
	 * @param node
	 *            The node.
	 * @return The node box.
	 */
	public NodeSize getNodeBox(Object node);

	/**
	 * Retrieves the path of an edge.
	 * 
	 * @param edge
	 *            The edge.
	 * @return The edge path.
	 */
	public EdgePath getEdgePath(Object edge);

	/**
	 * Retrieves the bend data of an edge.
	 * 
	 * @param edge
	 *            The edge.
	 * @return The bend data.
	 */
	public LabelSpec[] getEdgeBends(Object edge);

	/**
	 * Retrieves the features of the labels of an edge.
	 * 
	 * @param edge
	 *            The edge.
	 * @return The label features.
	 */
	public LineFeature[] getEdgeLabels(Object edge);
	
	/**
	 * Retrieves the bounding box within which the labeling
	 * model has to work.
	 * 
	 * @return The bounding box.
	 */
	public Rectangle getBounds();
}
