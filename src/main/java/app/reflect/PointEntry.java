package app.reflect;

/**
 * The in edges of a node, from its first or from a given one.
 */
class PointEntry
        extends LayoutState {
    PointEntry(final NodeHandle node) {
        // Mode 2 keeps the cursor on the B (in) list only.
        super(node, 2, null);
    }

    PointEntry(final NodeHandle node, final Edge2 start) {
        super(node, 2, start);
    }
}
