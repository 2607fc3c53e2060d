/*
 * Keeps the latest shape given for a realizer and, on each change, queues a DeferredNotifyTask on
 * the Swing event queue, handing it this dispatcher; the static getters expose the pending shape
 * and listener, and complete clears the pending shape.
 */
package app.editor;

import java.awt.Shape;
import javax.swing.SwingUtilities;

/**
 * Tells a listener of a realizer's new shape later, on the event queue ({@link DeferredNotifyTask}).
 */
class ShapeChangeDispatcher {
    interface Listener {
        void shapeChanged(NodeRealizerImplHandle realizer, Shape shape);
    }

    final NodeRealizerImplHandle realizer;
    private final Listener listener;
    private Shape pendingShape;

    ShapeChangeDispatcher(final NodeRealizerImplHandle realizer, final Listener listener) {
        this.realizer = realizer;
        this.listener = listener;
    }

    void shapeChanged(final Shape shape) {
        // Calls made before a queued task runs overwrite this, so only the last shape stays
        // pending, though one task is queued per call.
        pendingShape = shape;
        SwingUtilities.invokeLater(new DeferredNotifyTask(this));
    }

    void complete(final NodeRealizerImplHandle realizer) {
        // The realizer passed in is not used; only the pending shape is cleared.
        pendingShape = null;
    }

    static Shape getPendingShape(final ShapeChangeDispatcher d) {
        return d.pendingShape;
    }

    static Listener getListener(final ShapeChangeDispatcher d) {
        return d.listener;
    }
}
