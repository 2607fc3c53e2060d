/*
 * Auto-scrolls a view on each action event while a drag is held, and replays the last mouse event
 * as a synthetic drag so drag handling keeps running while the mouse stands still. The scroll
 * offsets and pending event sit in package-visible fields that this class only reads.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

final class DragMoveListener implements ActionListener {
    int dragDx;
    int dragDy;
    MouseEvent pendingEvent;
    private final DragController dragController;

    DragMoveListener(DragController dragController) {
        this.dragController = dragController;
    }

    /**
     * Does nothing while the controller has no view. The step is divided by three times the zoom,
     * so it shrinks in world units as zoom grows: dragDx 30 at zoom 2 scrolls 5 units.
     */
    public void actionPerformed(ActionEvent e) {
        if (dragController.view != null) {
            Point2D c = dragController.view.getViewPoint();
            double z = dragController.view.getZoom();
            dragController.view.scrollTo(c.getX() + (dragDx / (z * 3)), c.getY()
                    + (dragDy / (z * 3)));
            dragController.view.refresh();
            if (pendingEvent != null) {
                MouseEvent pseudo = null;
                if (!DragController.useFallback()) {
                    // switch to the constructor without a button argument once this one fails to link
                    try {
                        pseudo = new MouseEvent(
                            dragController.view.getCanvas(),
                            MouseEvent.MOUSE_DRAGGED, e.getWhen(),
                            pendingEvent.getModifiers(),
                            pendingEvent.getX(),
                            pendingEvent.getY(),
                            pendingEvent.getClickCount(),
                            pendingEvent.isPopupTrigger(),
                            pendingEvent.getButton());
                    } catch (LinkageError exc) {
                        DragController.setFallback(true);
                    }
                }
                // Once the shared fallback flag is set, every later tick skips the button-aware
                // constructor; this event carries no button and a zero timestamp.
                if (DragController.useFallback()) {
                    pseudo = new MouseEvent(
                            dragController.view.getCanvas(),
                            MouseEvent.MOUSE_DRAGGED, 0L,
                            pendingEvent.getModifiers(),
                            pendingEvent.getX(),
                            pendingEvent.getY(),
                            pendingEvent.getClickCount(),
                            pendingEvent.isPopupTrigger());
                }
                dragController.view.getCanvas().dispatchEvent(pseudo);
            }
        }
    }
}
