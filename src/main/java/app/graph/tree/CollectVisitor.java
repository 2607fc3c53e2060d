/*
 * Visits a graph, registers the owner's listener hub on it for selection and graph events, and
 * appends the graph's currently selected nodes to the shared list.
 */
package app.graph.tree;

import java.util.List;

import app.editor.GraphView;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;

/**
 * Lets the selection model's hub listen to a graph and lists the graph's selected nodes.
 */
class CollectVisitor implements TreeVisitor {
    private final GraphTreeSelectionModel owner;
    private final List selected;

    CollectVisitor(final GraphTreeSelectionModel owner, final List selected) {
        this.owner = owner;
        this.selected = selected;
    }

    public void visit(final GraphHandle graph) {
        // The cast fails with ClassCastException unless the graph is a GraphView.
        final GraphView view = (GraphView) graph;
        view.addGraph2DSelectionListener(GraphTreeSelectionModel.listenerHubOf(owner));
        view.addGraphListener(GraphTreeSelectionModel.listenerHubOf(owner));
        // Nodes are appended in cursor order, and nothing filters out duplicates across visits.
        for (NodeCursorHandle c = view.selectedNodes(); c.ok(); c.next()) {
            selected.add(c.node());
        }
    }
}
