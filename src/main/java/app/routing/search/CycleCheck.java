package app.routing.search;

import app.reflect.GraphHandle;

/**
 * Tells whether a directed graph has a cycle.
 */
public final class CycleCheck {
    private CycleCheck() {
    }

    public static boolean hasCycle(GraphHandle graph) {
        // True exactly when TopologicalSort.sort returns false for this graph.
        return !TopologicalSort.sort(graph, new int[graph.nodeCount()]);
    }
}
