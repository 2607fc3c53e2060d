package graph.reduction;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import orthogonal.flow.MinCostFlow;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends one unit from the source to each target at least cost (the grid length) by a minimum
 * cost flow; the grid segments that carry flow form the subgraph.
 */
class FlowSubgraph extends Stage {

	List connect(Grid grid) {
		GraphHandle network = new GraphHandle();
		NodeHandle[] cells = new NodeHandle[grid.size()];
		for (int c = 0; c < cells.length; c++) {
			cells[c] = network.createNode();
		}
		NodeMap capacities = new NodeMap(), costs = new NodeMap(), supplies = new NodeMap();
		List arcs = new ArrayList();
		for (int c = 0; c < cells.length; c++) {
			for (int n : grid.neighbors(c)) {
				Edge2 arc = network.createEdge(cells[c], cells[n]);
				// A capacity of the target count lets every unit share one arc.
				capacities.setInt(arc, grid.targets.length);
				// The flow takes integer costs, so lengths are rounded; 2.5 becomes 3.
				costs.setInt(arc, (int) Math.round(grid.length(c, n)));
				// arcs.get(i) is read back against edgeArray()[i], so this list follows the order
				// the edges are made.
				arcs.add(new int[]{c, n});
			}
		}
		for (int t : grid.targets) {
			if (t != grid.source) {
				// The source supplies one unit for each target other than itself, and each such
				// target demands one. With three targets, one of them the source, the supply is 2.
				// A repeated target adds again.
				supplies.setInt(cells[grid.source], supplies.getInt(cells[grid.source]) + 1);
				supplies.setInt(cells[t], supplies.getInt(cells[t]) - 1);
			}
		}
		Mapper flow = network.createEdgeMap();
		new MinCostFlow().solve(network, null, capacities, costs, supplies, flow, null);
		List pairs = new ArrayList();
		Edge2[] edges = network.edgeArray();
		for (int i = 0; i < edges.length; i++) {
			// For example, arc (4, 7) is kept whenever it carries flow, but arc (7, 4) only when
			// (4, 7) carries none.
			int[] arc = (int[]) arcs.get(i);
			// a segment used both ways is taken once
			if (flow.getInt(edges[i]) > 0 && (arc[0] < arc[1]
				|| flow.getInt(edges[i].target().findEdgeTo(edges[i].source())) == 0)) {
				pairs.add(arc);
			}
		}
		return pairs;
	}
}
