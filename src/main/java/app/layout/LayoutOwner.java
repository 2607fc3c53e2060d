package app.layout;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;

/**
 * Runs its layouter on a graph in the mode last set.
 */
class LayoutOwner {
    private final Layouter layouter;
    private byte mode;

    LayoutOwner(Layouter layouter) {
        this.layouter = layouter;
    }

    static byte setMode(LayoutOwner owner, byte mode) {
        // Stores and returns the mode; layoutGraph does not read it.
        return owner.mode = mode;
    }

    static void layoutGraph(LayoutOwner owner, GraphModelBase graph) {
        owner.layouter.doLayout(graph);
    }
}
