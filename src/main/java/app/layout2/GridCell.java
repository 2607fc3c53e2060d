package app.layout2;

import app.geom.Listener;

/**
 * A cell of the label grid around a node.
 */
class GridCell extends GridTerminal {
    private final Listener bounds;

    GridCell(int row, int column, Listener bounds) {
        super(KIND_WEST, row, column);
        this.bounds = bounds;
    }

    public Listener getBounds() {
        return bounds;
    }

    public Object getValue() {
        // The same box object that getBounds returns.
        return bounds;
    }
}
