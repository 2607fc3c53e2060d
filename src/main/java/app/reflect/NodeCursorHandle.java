package app.reflect;

public interface NodeCursorHandle
        extends Selection {
    public NodeHandle node();

    default NodeHandle getNode() {
        return node();
    }

    default NodeHandle current() {
        return node();
    }
}
