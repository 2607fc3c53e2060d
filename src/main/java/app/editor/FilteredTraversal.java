package app.editor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import app.reflect.Edge2;
import app.reflect.NodeHandle;

/**
 * Breadth-first walk along outgoing edges: each visited node gets a {@link FilteredChildIterator}
 * that queues its edges one at a time, and the nodes' iterators take turns in the order the nodes
 * were reached.
 */
final class FilteredTraversal {
    /**
     * The queue is package-visible and fed through enqueue by the FilteredChildIterator of each
     * visited node.
     */
    final ArrayDeque queue = new ArrayDeque();
    /**
     * Visited nodes are marked by index, so node indices must not be negative.
     */
    final BitSet visited = new BitSet();
    private final ArrayDeque steps = new ArrayDeque();
    private final List order = new ArrayList();

    void enqueue(final Edge2 edge) {
        queue.add(edge);
    }

    /**
     * Returns the nodes reached from start, start first, in the order they were visited.
     */
    List walk(final NodeHandle start) {
        visit(start);
        // A queued edge is always handled before the next step is asked, so a node is visited as
        // soon as the edge that reaches it is queued.
        while (!steps.isEmpty() || !queue.isEmpty()) {
            if (!queue.isEmpty()) {
                final NodeHandle target = ((Edge2) queue.poll()).getTargetNode();
                // A node already reached is skipped, so each node is visited and listed once.
                if (!visited.get(target.getIndex())) {
                    visit(target);
                }
            } else if (((Condition) steps.peek()).test()) {
                // A step is dropped only after its test returns true; until then it is asked
                // again.
                steps.poll();
            }
        }
        return order;
    }

    private void visit(final NodeHandle node) {
        // The node is marked before its iterator queues edges, so an edge back to it is skipped.
        visited.set(node.getIndex());
        order.add(node);
        steps.add(new FilteredChildIterator(this, node));
    }
}
