package app.editor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import app.reflect.NodeCursorHandle;

/**
 * Takes the nodes in a given order and collects the visible edges that come into a node from a
 * node earlier in that order (a {@link VisibleItemIterator} per node): the edges the order keeps
 * pointing forward.
 */
final class VisibleItemTraversal {
    final ArrayDeque queue = new ArrayDeque();
    final BitSet visited = new BitSet();
    private final List edges = new ArrayList();

    void visitEdge(final app.reflect.Edge2 edge) {
        queue.add(edge);
    }

    /**
     * Edges collect across calls, and the returned list is this object's own, not a copy.
     */
    List walk(final NodeCursorHandle nodes) {
        for (nodes.toFirst(); nodes.ok(); nodes.next()) {
            final Condition step = new VisibleItemIterator(this, nodes.node());
            boolean done;
            // A node's iterator runs until test returns true; the edges it queued are drained
            // after each test, so they keep the order they were found in.
            do {
                done = step.test();
                while (!queue.isEmpty()) {
                    edges.add(queue.poll());
                }
            } while (!done);
        }
        return edges;
    }
}
