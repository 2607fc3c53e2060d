package app.editor;

import app.reflect.GraphHandle;

/**
 * Told when the graph something works on is replaced by another.
 */
interface ChangeListener {
    /**
     * graph is the new graph that replaced the old one.
     */
    void onChange(GraphHandle graph);
}
