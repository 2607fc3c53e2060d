package app.editor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import app.reflect.Edge2;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

/**
 * Grows a tree towards a root: taking the nodes in a given order, each node is joined by its first
 * outgoing edge (a {@link NeighborIterator} offers them) that leads to the root or to a node
 * already joined. Nodes can be mapped to representatives first (nodeMap).
 */
final class SpanningTreeSearch {
    interface NodeMapping {
        NodeHandle lookup(NodeHandle node);
    }

    /**
     * Filled by addEdge while a NeighborIterator steps, and emptied after each step.
     */
    final ArrayDeque queue = new ArrayDeque();
    /**
     * Indexed by node index; a set bit means the node is already joined to the tree.
     */
    final BitSet visited = new BitSet();
    final NodeMapping nodeMap;
    private final NodeHandle root;

    SpanningTreeSearch(final NodeHandle root, final NodeMapping nodeMap) {
        this.root = root;
        this.nodeMap = nodeMap;
    }

    void addEdge(final Edge2 edge) {
        queue.add(edge);
    }

    static NodeHandle root(final SpanningTreeSearch search) {
        return search.root;
    }

    /**
     * Returns the tree edges, one for each node that could be joined.
     */
    List search(final NodeCursorHandle nodes) {
        final List tree = new ArrayList();
        // toFirst rewinds the cursor, so a cursor that is already partly used still covers every
        // node.
        for (nodes.toFirst(); nodes.ok(); nodes.next()) {
            final NodeHandle node = nodes.node();
            // The root and nodes already joined are skipped, so a node that appears twice is
            // joined only once.
            if (node == root || visited.get(node.index())) {
                continue;
            }
            final Condition step = new NeighborIterator(this, node, node);
            boolean done;
            // Steps until the iterator reports done, draining the queue after every step,
            // including the last one.
            do {
                done = step.test();
                while (!queue.isEmpty()) {
                    final Edge2 edge = (Edge2) queue.poll();
                    // Only the first queued edge joins the node. Later edges are polled and
                    // dropped so the queue is empty for the next step.
                    if (!visited.get(node.index())) {
                        tree.add(edge);
                        visited.set(node.index());
                    }
                }
            } while (!done);
        }
        return tree;
    }
}
