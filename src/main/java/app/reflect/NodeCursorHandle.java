package app.reflect;

public interface NodeCursorHandle
        extends Selection {
    public NodeHandle node();

    /**
     * getNode and current return node(), so overriding node covers all three.
     */
    default NodeHandle getNode() {
        return node();
    }

    default NodeHandle current() {
        return node();
    }

    // editor: callers hand a cursor back when done; these cursors hold nothing to free

    default void release() {
    }
}
