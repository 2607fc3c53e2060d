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
public class Helpers {
    /**
     * From start, along out edges only when directed, with the non-negative edge costs of cost.
     * dist gets each node's distance (infinite when unreached), pred the edge a node was reached
     * by (null for start and unreached nodes).
     */
    static void shortestPathTree(GraphHandle graph, NodeHandle start, boolean directed, DataMap cost,
                                 BooleanPropertyMap dist, BooleanPropertyMap pred) {
        // Every node starts unreached, so values from an earlier run cannot leak in.
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            dist.setDouble(c.node(), Double.POSITIVE_INFINITY);
            pred.set(c.node(), null);
        }
        // One map serves as both slot arguments of the queue and is released at the end.
        BooleanPropertyMap slots = graph.createNodeMap();
        DoublePriorityQueue queue = new DoublePriorityQueue(graph.nodeCount(), slots, slots);
        dist.setDouble(start, 0);
        queue.add(start, 0);
        while (!queue.isEmpty()) {
            NodeHandle v = (NodeHandle) queue.poll();
            // Undirected search walks iteratorA instead of only the out edges; opposite gives the
            // far end either way.
            for (EdgeCursor c = directed ? v.outEdgeIterator() : v.iteratorA(); c.ok(); c.next()) {
                Edge2 e = c.edge();
                NodeHandle w = e.opposite(v);
                double d = dist.getDouble(v) + cost.getDouble(e);
                // Only a strict improvement relaxes, so among equal paths a node keeps the first
                // edge found.
                if (d < dist.getDouble(w)) {
                    // With non-negative costs a polled node never improves again, so add only ever
                    // sees nodes not yet reached.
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
        // Releases only the queue's map; dist and pred belong to the caller.
        graph.release(slots);
    }

    // --- planar embedding: the path of the shortest path tree ---

    /**
     * The edges of a cheapest path from start to end, in order; null when end is not reached.
     */
    public static app.reflect.NodeSet findPath(GraphHandle graph, NodeHandle start, NodeHandle end,
                                               boolean directed, DataMap cost) {
        BooleanPropertyMap dist = graph.createNodeMap();
        BooleanPropertyMap pred = graph.createNodeMap();
        shortestPathTree(graph, start, directed, cost, dist, pred);
        app.reflect.NodeSet path = null;
        // An infinite distance means end was never reached, so the path stays null.
        if (dist.getDouble(end) < Double.POSITIVE_INFINITY) {
            path = new app.reflect.NodeSet();
            // Walks pred back from end and puts each edge in front, so the path runs from start to
            // end. end equal to start gives an empty path.
            for (NodeHandle v = end; v != start; ) {
                Edge2 e = (Edge2) pred.get(v);
                path.addFirst(e);
                v = e.opposite(v);
            }
        }
        // Both maps are released before returning; only the NodeSet outlives the call.
        graph.release(dist);
        graph.release(pred);
        return path;
    }
}
