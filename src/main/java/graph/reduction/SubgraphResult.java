package graph.reduction;

import app.geom.Point2;
import app.layout.ortho.group.support.RoutingResult;
import app.reflect.GraphHandle;
import app.reflect.NodeSet;

import java.util.List;

/**
 * The subgraph of one edge group: its segments as point pairs until applied, then as edges.
 */
class SubgraphResult implements RoutingResult {

	private final RoutingState state;

	final NodeSet group;

	private final List segments;

	/**
	 * Filled by apply; empty until then.
	 */
	final NodeSet edges = new NodeSet();

	private boolean finished;

	SubgraphResult(RoutingState state, NodeSet group, List segments) {
		this.state = state;
		this.group = group;
		this.segments = segments;
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Puts the segments into the graph, each with nodes of its own at its ends.
	 */
	void apply(GraphHandle graph) {
		for (Object o : segments) {
			Point2[] ends = (Point2[]) o;
			// Segments are created in the order of the pairs from connect.
			edges.add(state.createSegment(ends[0], ends[1]));
		}
	}

	/**
	 * Hands the applied result to the state, where EdgeCollector finds it.
	 */
	void commit(GraphHandle graph) {
		// Added before finished is set; each call lists the result once more.
		state.getResults().add(this);
		finished = true;
	}
}
