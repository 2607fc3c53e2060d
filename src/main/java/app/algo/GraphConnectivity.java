package app.algo;

import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

/**
 * Connected components of a graph, edge directions ignored.
 */
public final class GraphConnectivity {
    private GraphConnectivity() {
    }

    /**
     * The nodes of each component in breadth-first order, the components in the order of their
     * first nodes in the graph; a component with edges lists first its first node that has an
     * edge leaving it, so its edges (componentEdges) begin at that node.
     */
    public static NodeList2[] connectedComponents(GraphHandle graph) {
        // 0 means unvisited. Components are stored as result index + 1, so the first one is never
        // taken for unvisited. Node indices must be below nodeCount.
        int[] comp = new int[graph.nodeCount()];
        java.util.ArrayList result = new java.util.ArrayList();
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            if (comp[nc.node().index()] != 0) {
                continue;
            }
            NodeList2 list = new NodeList2();
            list.add(nc.node());
            comp[nc.node().index()] = result.size() + 1;
            // The cursor walks the list while it grows, so the list is also the breadth-first
            // queue.
            for (NodeCursorHandle c = list.nodes(); c.ok(); c.next()) {
                for (EdgeCursor ec = c.node().edges(); ec.ok(); ec.next()) {
                    NodeHandle other = ec.edge().opposite(c.node());
                    if (comp[other.index()] == 0) {
                        comp[other.index()] = result.size() + 1;
                        list.add(other);
                    }
                }
            }
            // Only the first node with an out edge is moved to the front; a component without one
            // keeps its order.
            for (NodeCursorHandle c = list.nodes(); c.ok(); c.next()) {
                if (c.node().outEdges().ok()) {
                    NodeHandle first = c.node();
                    // Remove before push, so the node is not listed twice.
                    list.remove(first);
                    list.push(first);
                    break;
                }
            }
            result.add(list);
        }
        return (NodeList2[]) result.toArray(new NodeList2[0]);
    }

    /**
     * The edges of each component: those leaving its nodes.
     */
    public static NodeSet[] componentEdges(GraphHandle graph, NodeList2[] components) {
        // Each edge is taken once, at its source's component; graph itself is not read.
        NodeSet[] edges = new NodeSet[components.length];
        for (int i = 0; i < components.length; i++) {
            edges[i] = new NodeSet();
            for (NodeCursorHandle nc = components[i].nodes(); nc.ok(); nc.next()) {
                for (EdgeCursor ec = nc.node().outEdges(); ec.ok(); ec.next()) {
                    edges[i].add(ec.edge());
                }
            }
        }
        return edges;
    }
}
