package app.editor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.graph.tree.GraphTreeModel;
import app.reflect.NodeHandle;

/**
 * Lists the nodes below a group ({@link NodeGroupingIterator}): the children are taken in runs
 * that a group node closes, and a group's own members come before the run it closes.
 */
final class NodeGrouping {
    final GraphTreeModel graph;
    final NodeHandle root;
    final ArrayDeque pending = new ArrayDeque();
    final AtomicInteger position = new AtomicInteger(-1);
    final ArrayList rows = new ArrayList();
    private final List order = new ArrayList();

    NodeGrouping(final GraphTreeModel graph, final NodeHandle root) {
        this.graph = graph;
        this.root = root;
    }

    void process(final NodeHandle node) {
        order.add(node);
    }

    List run() {
        final Stepper children = new NodeGroupingIterator(this);
        // advance() returns true when finished. Each pass takes one step of the children, then one
        // step of every pending row.
        while (!children.advance()) {
            // Walked from the end, so removing row i does not shift the rows still to be visited.
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (((Stepper) rows.get(i)).advance()) {
                    rows.remove(i);
                }
            }
        }
        return order;
    }

    List nested(final NodeHandle group) {
        // A fresh grouping per group, so nested runs share no pending, rows or order with this
        // one.
        return new NodeGrouping(graph, group).run();
    }
}
