package app.editor;

import app.reflect.NodeHandle;

/**
 * Told of the nodes an action adds to or removes from a group.
 */
public interface ListenerSink {
    /**
     * Called with each node an action puts into a group.
     */
    public void added(NodeHandle node);

    public void removed(NodeHandle node);
}
