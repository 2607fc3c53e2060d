package graph.reduction;

import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Routes each edge of a group along the segments of its group's subgraph, then each pending
 * (single) edge along new segments: horizontally from its source, then vertically to its
 * target.
 */
class SubgraphRouter {

	private final RoutingState state;

	private boolean keepExisting;

	private NodeSet pendingEdges;

	SubgraphRouter(RoutingState state) {
		this.state = state;
	}

	/** Whether edges routed already keep their route. */
	void setKeepExisting(boolean keepExisting) {
		this.keepExisting = keepExisting;
	}

	void setPendingEdges(NodeSet pendingEdges) {
		this.pendingEdges = pendingEdges;
	}

	void route() {
		for (Object o : state.getGroups()) {
			NodeSet group = (NodeSet) o;
			for (EdgeCursor ec = group.cursor(); ec.ok(); ec.next()) {
				Edge2 e = ec.edge();
				// One-edge groups are skipped here; they come back as pending edges and are routed
				// below.
				if (group.size() > 1 && !(keepExisting && state.getGroupEdges(e) != null)) {
					state.setGroupEdges(e, findPath(e.source(), e.target(), group));
				}
			}
		}
		for (EdgeCursor ec = pendingEdges.cursor(); ec.ok(); ec.next()) {
			Edge2 e = ec.edge();
			// Unless keepExisting is set, this replaces any earlier route of the edge.
			if (!(keepExisting && state.getGroupEdges(e) != null)) {
				state.setGroupEdges(e, routeAlone(e));
			}
		}
	}

	/**
	 * The segments of the group on a path from source to target with fewest segments, in order.
	 */
	private NodeSet findPath(NodeHandle source, NodeHandle target, NodeSet group) {
		HashMap via = new HashMap();
		ArrayDeque<NodeHandle> queue = new ArrayDeque<>();
		queue.add(source);
		via.put(source, null);
		// Breadth-first and stopping once the target is reached, so the path has the fewest
		// segments.
		while (!queue.isEmpty() && !via.containsKey(target)) {
			NodeHandle n = queue.poll();
			for (EdgeCursor ec = n.edges(); ec.ok(); ec.next()) {
				NodeHandle m = ec.edge().opposite(n);
				// Only segments of this group's subgraph are followed.
				if (state.ownerOf(ec.edge()) == group && !via.containsKey(m)) {
					via.put(m, ec.edge());
					queue.add(m);
				}
			}
		}
		NodeSet path = new NodeSet();
		// Walks back from the target along each node's entering segment; addFirst restores
		// source-to-target order. An unreached target, or a target equal to the source, gives an
		// empty path.
		for (NodeHandle n = target; via.get(n) != null; n = ((Edge2) via.get(n)).opposite(n)) {
			path.addFirst(via.get(n));
		}
		return path;
	}

	private NodeSet routeAlone(Edge2 e) {
		// A new group of its own owns this edge's segments, not any group from getGroups.
		NodeSet group = new NodeSet();
		group.add(e);
		Point2 s = state.getContext().getPosition(e.source());
		Point2 t = state.getContext().getPosition(e.target());
		NodeSet path = new NodeSet();
		NodeHandle bend = e.source();
		// The bend is at (t.x, s.y): horizontal from the source first, then vertical. Example: (0,
		// 0) to (10, 5) bends at (10, 0). Ends sharing x or y get one segment.
		if (s.x != t.x && s.y != t.y) {
			bend = state.getGraph().createNode();
			state.getContext().setPosition(bend, t.x, s.y);
			path.add(state.getGraph().createEdge(e.source(), bend));
		}
		path.add(state.getGraph().createEdge(bend, e.target()));
		for (EdgeCursor ec = path.cursor(); ec.ok(); ec.next()) {
			state.mark(ec.edge(), group);
		}
		return path;
	}
}
