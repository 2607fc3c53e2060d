/*
 * Adapts a LayoutOwner to the Layouter interface: it accepts any graph and, on doLayout, sets the
 * owner's mode to 3 before running the owner's graph layout.
 */
package app.layout;

import app.mirira.Layouter;
import app.mirira.GraphModelBase;

class DefaultLayoutStage implements Layouter {
    private final LayoutOwner owner;

    DefaultLayoutStage(LayoutOwner layout) {
        this.owner = layout;
    }

    public boolean canLayout(GraphModelBase graph) {
        return true;
    }

    public void doLayout(GraphModelBase graph) {
        LayoutOwner.setMode(owner, (byte) 3);
        LayoutOwner.layoutGraph(owner, graph);
    }
}
