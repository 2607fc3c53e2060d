/*
 * Runs the base router's edge-preserving layout with the graph's edge-state data map detached,
 * then puts that same map back under the same key.
 */
package layout.partial.router;

import app.mirira.BaseEdgeRouter;
import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;

class EdgeStatePreservingLayouter extends BaseEdgeRouter {
	
	private EdgeStatePreservingLayouter() {
	}
	
	
	@Override
	protected int layoutPreservingEdges(GraphModelBase graph, BooleanPropertyMap oldStates) {
		DataMap states = graph.getDataMap(EDGE_STATES_KEY);
		// With the map removed, the base call finds no entry under EDGE_STATES_KEY.
		graph.removeDataMap(EDGE_STATES_KEY);
		int result = super.layoutPreservingEdges(graph, oldStates);
		// The map is put back only if one existed, so a graph that had none is left without one.
		if (states != null) {
			graph.setDataMap(EDGE_STATES_KEY, states);
		}
		return result;
	}

}
