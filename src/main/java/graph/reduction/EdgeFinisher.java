package graph.reduction;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

/**
 * Turns the segments of each route to point from the edge's source towards its target and adds
 * the routed edges to the given set.
 */
class EdgeFinisher {

	private EdgeFinisher() {
	}

	/**
	 * routedEdges may be null.
	 */
	static void finish(RoutingState state, NodeSet routedEdges) {
		for (Object o : state.getGroups()) {
			for (Edge2 e : ((NodeSet) o).toEdgeArray()) {
				NodeSet route = state.getGroupEdges(e);
				// Edges without a route are skipped and not added to routedEdges.
				if (route == null) {
					continue;
				}
				NodeHandle at = e.source();
				// Walks the route from the source, with at as the node reached so far. Segments
				// are taken in cursor order; each one not starting at at is reversed, unless it is
				// no longer in the graph.
				for (EdgeCursor ec = route.cursor(); ec.ok(); ec.next()) {
					Edge2 segment = ec.edge();
					if (segment.source() != at && state.getGraph().contains(segment)) {
						state.getGraph().reverseEdge(segment);
					}
					at = segment.opposite(at);
				}
				if (routedEdges != null) {
					routedEdges.add(e);
				}
			}
		}
	}
}
