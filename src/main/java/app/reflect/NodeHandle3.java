package app.reflect;

/**
 * The successors of a node, one per out edge.
 */
class NodeHandle3
        extends ForwardCursor
        implements NodeCursorHandle {
    NodeHandle3(final NodeHandle node) {
        super(node);
    }

    public NodeHandle node() {
        // Reads the current out edge relative to this node, giving one result per out edge.
        return layout.resolve(node);
    }

    public NodeHandle current() {
        return node();
    }
}
