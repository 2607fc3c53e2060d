package graph.reduction;

import app.geom.Point2;
import app.layout.ortho.group.support.RoutingContext;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;

/**
 * Applies subgraph results to the state's graph through a RoutingCallback.
 */
class SubgraphUtil {

	private final RoutingState state;

	private final RoutingCallback callback;

	SubgraphUtil(RoutingState state) {
		this.state = state;
		// One callback serves every result this util handles.
		this.callback = new RoutingCallback(this);
	}

	static GraphHandle getGraph(SubgraphUtil util) {
		return util.state.getGraph();
	}

	/**
	 * Applies and commits the result; false once a result has left the graph inconsistent.
	 */
	boolean handle(SubgraphResult result) {
		callback.handleResult(result);
		return callback.succeeded;
	}

	/**
	 * Whether every edge between placed nodes runs horizontally or vertically.
	 */
	static boolean statesValid(GraphHandle graph, RoutingContext context) {
		// An edge whose ends share x or y passes, including a zero-length edge.
		for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
			Edge2 e = ec.edge();
			Point2 p = context.getPosition(e.source()), q = context.getPosition(e.target());
			// Edges with an unplaced end (null position) are not checked.
			if (p != null && q != null && p.x != q.x && p.y != q.y) {
				return false;
			}
		}
		return true;
	}
}
