package graph.reduction;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Takes out the segments of a group's subgraph that no route of the group uses, and the bend
 * nodes left without segments.
 */
class Reducer {

	private final RoutingState state;

	Reducer(RoutingState state) {
		this.state = state;
	}

	/**
	 * groups holds the edge groups, each a NodeSet.
	 */
	void reduceAll(NodeSet groups) {
		GraphHandle graph = state.getGraph();
		for (Object o : groups.toArray()) {
			NodeSet group = (NodeSet) o;
			HashSet used = new HashSet();
			// Collects every segment on a route of any edge in this group; segments the group owns
			// but no route uses are removed below.
			for (EdgeCursor ec = group.cursor(); ec.ok(); ec.next()) {
				NodeSet route = state.getGroupEdges(ec.edge());
				if (route != null) {
					used.addAll(Arrays.asList(route.toEdgeArray()));
				}
			}
			for (Edge2 e : graph.edgeArray()) {
				if (state.ownerOf(e) == group && !used.contains(e)) {
					graph.removeEdge(e);
					NodeHandle[] ends = {e.source(), e.target()};
					for (NodeHandle n : ends) {
						// Ends of edges to route are kept even with no segments left, so only bend
						// nodes are removed.
						if (n.degree() == 0 && !state.isEnd(n)) {
							graph.removeNode(n);
						}
					}
				}
			}
		}
	}
}
