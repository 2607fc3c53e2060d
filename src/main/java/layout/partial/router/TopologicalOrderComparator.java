/*
 * Orders the nodes of an acyclic graph by their entries from one topological sort of that graph,
 * computed once in the constructor.
 */
package layout.partial.router;

import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.routing.search.CycleCheck;
import app.routing.search.TopologicalSort;
import app.util.DoubleCompare;

import java.util.Comparator;

class TopologicalOrderComparator implements Comparator {
	int[] topoIndex;
	
	TopologicalOrderComparator(GraphHandle gh) {
		// check if we dont have cycles in gh
		if (CycleCheck.hasCycle(gh)) {
			throw new RuntimeException("Found cycle in constraint graph!");
		}

		topoIndex = new int[gh.nodeCount()];
		TopologicalSort.sort(gh, topoIndex);
	}

	
	public int compare(Object o1, Object o2) {
		NodeHandle cur = (NodeHandle) o1;
		NodeHandle test = (NodeHandle) o2;
		// Nodes are looked up by index in topoIndex, so both must come from the graph given to the
		// constructor.
		return
			DoubleCompare.compare(
				topoIndex[cur.index()],
				topoIndex[test.index()]);
	}	
}
