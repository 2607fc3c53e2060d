package app.layout.ortho.group.support;

import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;

/**
 * Where the nodes of a routing are, and which edges keep their route.
 */
public class RoutingContext {

	private final NodeMap positions = new NodeMap();

	private final NodeMap fixed = new NodeMap();

	public void setPosition(NodeHandle node, double x, double y) {
		// Replaces any earlier position of the node.
		positions.set(node, new Point2(x, y));
	}

	/**
	 * The node's position, or null for a node without one.
	 */
	public Point2 getPosition(NodeHandle node) {
		return (Point2) positions.get(node);
	}

	public void setFixed(Edge2 edge, boolean fixed) {
		this.fixed.setBool(edge, fixed);
	}

	public boolean isFixed(Edge2 edge) {
		// False for an edge never marked.
		return fixed.getBool(edge);
	}
}
