/*
 * Visits a graph and removes the owner's hub from it as both a selection listener and a graph
 * listener, undoing what CollectVisitor registers.
 */
package app.graph.tree;

import app.editor.GraphView;
import app.reflect.GraphHandle;

/**
 * Stops the selection model's hub listening to a graph.
 */
class DetachVisitor implements TreeVisitor {
    private final GraphTreeSelectionModel owner;

    DetachVisitor(final GraphTreeSelectionModel owner) {
        this.owner = owner;
    }

    public void visit(final GraphHandle graph) {
        final GraphView view = (GraphView) graph;
        // Removal only takes effect if listenerHubOf returns the same object that was registered.
        view.removeGraph2DSelectionListener(GraphTreeSelectionModel.listenerHubOf(owner));
        view.removeGraphListener(GraphTreeSelectionModel.listenerHubOf(owner));
    }
}
