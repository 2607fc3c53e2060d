package graph.reduction;

import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

import java.util.HashMap;

/**
 * Merges the nodes at one point into one, the end of an edge to route where there is one, so that
 * the segments join up; segments that become loops or repeat a segment of the same group go.
 */
class NodeMerger {

	private NodeMerger() {
	}

	static void run(RoutingState state) {
		GraphHandle graph = state.getGraph();
		// Maps each position to the node kept there; ends of edges to route are entered first, so
		// they win.
		HashMap keepers = new HashMap();
		for (Object group : state.getGroups()) {
			for (Edge2 e : ((NodeSet) group).toEdgeArray()) {
				keepers.putIfAbsent(state.getContext().getPosition(e.source()), e.source());
				keepers.putIfAbsent(state.getContext().getPosition(e.target()), e.target());
			}
		}
		for (NodeHandle n : graph.nodeArray()) {
			Point2 p = state.getContext().getPosition(n);
			// putIfAbsent returns the node already kept at p, or null when n is the first one
			// there and becomes the keeper. Nodes without a position are left alone.
			NodeHandle keeper = p == null ? null : (NodeHandle) keepers.putIfAbsent(p, n);
			// Ends are never merged away.
			if (keeper == null || keeper == n || state.isEnd(n)) {
				continue;
			}
			// Iterates over a copy, since edges are removed from n in the loop.
			for (Edge2 e : new NodeSet(n.edges()).toEdgeArray()) {
				NodeHandle s = e.source() == n ? keeper : e.source();
				NodeHandle t = e.target() == n ? keeper : e.target();
				NodeSet owner = state.ownerOf(e);
				graph.removeEdge(e);
				// Edges that would become loops, or repeat a segment of the same owner, are
				// dropped.
				if (s != t && !joined(state, s, t, owner)) {
					state.mark(graph.createEdge(s, t), owner);
				}
			}
			graph.removeNode(n);
		}
	}

	/**
	 * True when s and t are already linked, in either direction, by an edge of the same owner.
	 */
	private static boolean joined(RoutingState state, NodeHandle s, NodeHandle t, NodeSet owner) {
		for (EdgeCursor ec = s.edges(); ec.ok(); ec.next()) {
			if (ec.edge().opposite(s) == t && state.ownerOf(ec.edge()) == owner) {
				return true;
			}
		}
		return false;
	}
}
