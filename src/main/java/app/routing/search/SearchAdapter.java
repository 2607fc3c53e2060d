package app.routing.search;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Depth-first search along the out edges of a graph. It lists the nodes in topological order
 * (the edges that close a cycle left aside), handing each to assignToLayer with its place in that
 * order.
 */
public class SearchAdapter {
    private final Set backEdges = new HashSet();

    public NodeList2 run(GraphHandle graph) {
        // isBackEdge answers only for the latest run.
        backEdges.clear();
        Set seen = new HashSet();
        Set open = new HashSet();
        List finished = new ArrayList();
        NodeHandle[] nodes = graph.nodeArray();
        for (int i = 0; i < nodes.length; i++) {
            if (seen.add(nodes[i])) {
                visit(nodes[i], seen, open, finished);
            }
        }
        NodeList2 order = new NodeList2();
        // Reverse finishing order is a topological order once back edges are left aside; index 0
        // is the first node.
        for (int i = finished.size() - 1; i >= 0; i--) {
            NodeHandle node = (NodeHandle) finished.get(i);
            order.add(node);
            assignToLayer(node, finished.size() - 1 - i);
        }
        return order;
    }

    private void visit(NodeHandle start, Set seen, Set open, List finished) {
        // An explicit stack of nodes and their edge cursors keeps deep graphs off the call stack.
        List stack = new ArrayList();
        List cursors = new ArrayList();
        stack.add(start);
        cursors.add(start.outEdges());
        open.add(start);
        while (!stack.isEmpty()) {
            EdgeCursor ec = (EdgeCursor) cursors.get(cursors.size() - 1);
            if (!ec.ok()) {
                NodeHandle done = (NodeHandle) stack.remove(stack.size() - 1);
                cursors.remove(cursors.size() - 1);
                open.remove(done);
                finished.add(done);
                continue;
            }
            Edge2 edge = ec.edge();
            ec.next();
            NodeHandle next = edge.target();
            // A target still on the open path closes a cycle, self-loops included; a target
            // already finished is passed over.
            if (open.contains(next)) {
                backEdges.add(edge);
            } else if (seen.add(next)) {
                stack.add(next);
                cursors.add(next.outEdges());
                open.add(next);
            }
        }
    }

    /** Whether the edge closed a cycle in the last run: it points back along the search. */
    public boolean isBackEdge(Edge2 edge) {
        return backEdges.contains(edge);
    }

    /**
     * Called in order, index 0 first, after the whole search.
     */
    protected void assignToLayer(NodeHandle node, int index) {
    }
}
