package app.editor;

import java.util.ArrayList;
import java.util.List;

import app.graph.tree.GraphTreeModel;
import app.reflect.NodeHandle;

/**
 * Walks the children of a group ({@link GroupingIterator}): each child is reported, a group
 * child with its own children walked in turn, and the children are split into runs that each
 * start at a group node.
 */
final class HierarchyTraversal {
    final GraphTreeModel graph;
    final NodeHandle groupNode;
    final ArrayList steps = new ArrayList();
    final ArrayList activeSteps = new ArrayList();
    final List visits;

    HierarchyTraversal(final GraphTreeModel graph, final NodeHandle groupNode) {
        // A top-level walk starts a fresh visits list; nested walks write into their parent's.
        this(graph, groupNode, new ArrayList());
    }

    private HierarchyTraversal(final GraphTreeModel graph, final NodeHandle groupNode, final List visits) {
        this.graph = graph;
        this.groupNode = groupNode;
        this.visits = visits;
    }

    /**
     * Returns what was visited, in order: child nodes, and each run of children as a list.
     */
    List walk() {
        new GroupingIterator(this).test();
        // Nested walks share this list, so it holds the whole walk in one flat order.
        return visits;
    }

    void visitNode(final NodeHandle node) {
        visits.add(node);
        if (graph.isGroupNode(node)) {
            // Walks a group child at once with the same visits list, so its children come right
            // after it. Recursion goes as deep as the groups nest.
            new HierarchyTraversal(graph, node, visits).walk();
        }
    }
}
