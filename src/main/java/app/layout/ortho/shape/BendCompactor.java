package app.layout.ortho.shape;

import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.GraphHandle;

/**
 * Compacts the edges of an orthogonal representation that need no room of their own.
 */
public class BendCompactor {

	private BendCompactor() {
	}

	/**
	 * An edge that keep marks (it bends, or it borders a face that must keep its shape) keeps its
	 * segment count; every other edge, and its reverse, is drawn as one segment. The lengths map
	 * may be null.
	 */
	public static void compact(GraphHandle graph, OrthoRepresentation host, DataMap keep,
		DataMap lengths) {
		for (Edge2 e : graph.edgeArray()) {
			// Both darts are checked, so a mark on either direction keeps the edge's segment
			// count.
			if (!keep.getBool(e) && !keep.getBool(host.reverse(e))) {
				host.setSegmentCount(e, 1);
			}
		}
	}
}
