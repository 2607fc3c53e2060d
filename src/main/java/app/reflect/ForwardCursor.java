package app.reflect;

/**
 * The out edges of a node, from its first or from a given one.
 */
class ForwardCursor
        extends LayoutState {
    ForwardCursor(final NodeHandle node) {
        super(node, 1, null);
    }

    ForwardCursor(final NodeHandle node, final Edge2 start) {
        // With the other constructor the walk begins at the node's first out edge.
        super(node, 1, start);
    }
}
