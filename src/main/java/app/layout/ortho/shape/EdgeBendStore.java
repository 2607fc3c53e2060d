package app.layout.ortho.shape;

import app.reflect.Edge2;
import app.reflect.NodeMap;

/**
 * The bend count of each edge, and the edges that carry an edge's bends once it is split.
 */
public class EdgeBendStore {

	private final NodeMap counts = new NodeMap();

	private final NodeMap parts = new NodeMap();

	public void setCount(Edge2 edge, int count) {
		counts.setInt(edge, count);
	}

	public int count(Edge2 edge) {
		return counts.getInt(edge);
	}

	public void store(Edge2 edge, Edge2[] carriers) {
		// Keeps the array as given and replaces any earlier carriers for the edge.
		parts.set(edge, carriers);
	}

	public Edge2[] getParts(Edge2 edge) {
		return (Edge2[]) parts.get(edge);
	}
}
