package app.routing.search;

import app.reflect.GraphHandle;

/**
 * Tests on whole graphs.
 */
public class GraphUtils {
    /** A graph of fewer than three nodes: planar as it stands. */
    public static boolean isTrivial(GraphHandle graph) {
        // Zero, one or two nodes all count as trivial.
        return graph.nodeCount() < 3;
    }
}
