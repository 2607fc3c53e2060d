package layout.partial;

import app.reflect.GraphHandle;

/**
 * Measures of a graph's structure.
 */
public final class GraphProperties {
    private GraphProperties() {
    }

    /**
     * Whether the graph has at least as many edges as twice its nodes.
     */
    public static boolean isDense(GraphHandle graph) {
        // Ten nodes with 20 edges count as dense, but with 19 they do not; a graph with no nodes
        // counts as dense.
        return graph.edgeCount() >= 2 * graph.nodeCount();
    }
}
