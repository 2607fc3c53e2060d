package graph.reduction;

import app.reflect.EdgeCursor;

/**
 * Marks the segments of the committed subgraph results, each as owned by its group.
 */
class EdgeCollector {

	private EdgeCollector() {
	}

	static void collect(RoutingState state) {
		// Every result must be a SubgraphResult; the cast fails for anything else.
		for (Object o : state.getResults()) {
			SubgraphResult result = (SubgraphResult) o;
			for (EdgeCursor ec = result.edges.cursor(); ec.ok(); ec.next()) {
				state.mark(ec.edge(), result.group);
			}
		}
	}
}
