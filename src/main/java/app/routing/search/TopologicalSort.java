package app.routing.search;

import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

/**
 * Numbers the nodes of a graph so that every edge goes from a lower to a higher number.
 */
public final class TopologicalSort {
    private TopologicalSort() {
    }

    /**
     * Writes each node's place in the depth-first topological order of a SearchAdapter into order,
     * by node index (the edges that close a cycle left aside); the result tells whether there were
     * none.
     */
    public static boolean sort(GraphHandle graph, int[] order) {
        // An array, so the anonymous class can clear it.
        boolean[] acyclic = {true};
        new SearchAdapter() {
            protected void assignToLayer(NodeHandle node, int index) {
                order[node.index()] = index;
                // Every edge is some node's out edge, so every back edge is checked; a self-loop
                // makes the result false.
                for (EdgeCursor ec = node.outEdges(); ec.ok(); ec.next()) {
                    acyclic[0] &= !isBackEdge(ec.edge());
                }
            }
        }.run(graph);
        return acyclic[0];
    }
}
