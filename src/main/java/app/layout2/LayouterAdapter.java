/*
 * Each call hands the same graph to the owner and returns its result unchanged. The adapter holds
 * nothing but the owner given at construction.
 */
package app.layout2;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;

/**
 * Passes Layouter calls through to the owner's core methods.
 */
class LayouterAdapter implements Layouter {
    private final OrthogonalLayouter owner;

    LayouterAdapter(OrthogonalLayouter owner) {
        this.owner = owner;
    }

    public boolean canLayout(GraphModelBase graph) {
        return owner.canLayoutCore(graph);
    }

    public void doLayout(GraphModelBase graph) {
        owner.doLayoutCore(graph);
    }
}
