package app.editor;

import app.geom.Listener;

/**
 * A handle an EditorCanvas shows while the pointer hovers it: a box in world coordinates.
 */
interface CanvasHandle {
    /**
     * The box is returned as an app.geom.Listener.
     */
    Listener getBounds();
}
