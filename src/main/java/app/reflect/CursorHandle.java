package app.reflect;

/**
 * The predecessors of a node, one per in edge.
 */
class CursorHandle
        extends PointEntry
        implements NodeCursorHandle {
    CursorHandle(final NodeHandle node) {
        super(node);
    }

    public NodeHandle node() {
        return layout.resolve(node);
    }

    /**
     * Gives the same node as node(), for generic Selection walks.
     */
    public NodeHandle current() {
        return node();
    }
}
