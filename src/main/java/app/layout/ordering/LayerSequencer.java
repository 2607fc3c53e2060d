/*
 * Passes each layer's nodes, in index order, to the default ordering one layer at a time; the node
 * source is never read.
 */
package app.layout.ordering;

import app.layout2.DefaultOrdering;
import app.mirira.GraphModelBase;

/**
 * Orders the nodes within each layer of a layering.
 */
public class LayerSequencer {
    private final DefaultOrdering ordering;

    public LayerSequencer(DefaultOrdering ordering) {
        this.ordering = ordering;
    }

    public void sequence(GraphModelBase graph, RouteSet layers, NodeSource nodes) {
        for (int i = 0; i < layers.size(); i++) {
            ordering.order(graph, layers.get(i).nodes());
        }
    }
}
