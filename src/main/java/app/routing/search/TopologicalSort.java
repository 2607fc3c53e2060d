package app.routing.search;

import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

/**
 * Numbers the nodes of a graph so that every edge goes from a lower to a higher number.
 */
public final class TopologicalSort {
    private TopologicalSort() {
    }

    /**
     * Writes each node's place in a topological order into order, by node index. Nodes on or
     * behind a cycle get no place; the result tells whether every node got one.
     */
    public static boolean sort(GraphHandle graph, int[] order) {
        int[] pending = new int[graph.nodeCount()];
        NodeHandle[] ready = new NodeHandle[graph.nodeCount()];
        int tail = 0;
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            pending[nc.node().index()] = nc.node().inDegree();
            if (pending[nc.node().index()] == 0) {
                ready[tail++] = nc.node();
            }
        }
        for (int head = 0; head < tail; head++) {
            order[ready[head].index()] = head;
            for (EdgeCursor ec = ready[head].outEdges(); ec.ok(); ec.next()) {
                NodeHandle t = ec.edge().target();
                if (--pending[t.index()] == 0) {
                    ready[tail++] = t;
                }
            }
        }
        return tail == graph.nodeCount();
    }
}
