package app.layout2;

import app.reflect.NodeHandle;

/**
 * A terminal at a cell of a grid, for the node the grid is laid around (none by default).
 */
abstract class GridTerminal extends Terminal {
    private final int row;
    private final int column;

    GridTerminal(byte kind, int row, int column) {
        super(kind);
        this.row = row;
        this.column = column;
    }

    /**
     * Null unless a subclass overrides it, so callers must allow for no node.
     */
    NodeHandle getNode() {
        return null;
    }

    static int getRow(GridTerminal terminal) {
        return terminal.row;
    }

    static int getColumn(GridTerminal terminal) {
        return terminal.column;
    }
}
