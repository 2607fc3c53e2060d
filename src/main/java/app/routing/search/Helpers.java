package app.routing.search;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.util.queue.DoublePriorityQueue;

/**
 * Shortest path tree by Dijkstra's method.
 */
class Helpers {
    /**
     * From start, along out edges only when directed, with the non-negative edge costs of cost.
     * dist gets each node's distance (infinite when unreached), pred the edge a node was reached
     * by (null for start and unreached nodes).
     */
    static void shortestPathTree(GraphHandle graph, NodeHandle start, boolean directed, DataMap cost,
                                 BooleanPropertyMap dist, BooleanPropertyMap pred) {
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            dist.setDouble(c.node(), Double.POSITIVE_INFINITY);
            pred.set(c.node(), null);
        }
        BooleanPropertyMap slots = graph.createNodeMap();
        DoublePriorityQueue queue = new DoublePriorityQueue(graph.nodeCount(), slots, slots);
        dist.setDouble(start, 0);
        queue.add(start, 0);
        while (!queue.isEmpty()) {
            NodeHandle v = (NodeHandle) queue.poll();
            for (EdgeCursor c = directed ? v.outEdgeIterator() : v.iteratorA(); c.ok(); c.next()) {
                Edge2 e = c.edge();
                NodeHandle w = e.opposite(v);
                double d = dist.getDouble(v) + cost.getDouble(e);
                if (d < dist.getDouble(w)) {
                    if (queue.contains(w)) {
                        queue.decreaseKey(w, d);
                    } else {
                        queue.add(w, d);
                    }
                    dist.setDouble(w, d);
                    pred.set(w, e);
                }
            }
        }
        graph.release(slots);
    }
}
