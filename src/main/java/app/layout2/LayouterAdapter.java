package app.layout2;

import app.mirira.GraphModelBase;
import app.mirira.Layouter2;

/**
 * Passes Layouter2 calls through to the owner's core methods.
 */
class LayouterAdapter implements Layouter2 {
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
