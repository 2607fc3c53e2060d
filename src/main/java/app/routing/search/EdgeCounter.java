package app.routing.search;

import app.reflect.DataMap;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;

/**
 * Counts the groups a node map numbers from 0: one more than the largest number it gives a node
 * of the graph, 0 for an empty graph.
 */
public final class EdgeCounter {
    private EdgeCounter() {
    }

    public static int countEdges(GraphHandle graph, DataMap groups) {
        int count = 0;
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            // Numbers 0, 2 and 2 give 3, even though no node is in group 1.
            count = Math.max(count, groups.getInt(nc.node()) + 1);
        }
        return count;
    }
}
