/*
 * Forwards each of the five MouseListener callbacks unchanged to the listener given at
 * construction, so a subclass can replace one callback and keep the rest passing through.
 */
package app.editor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Hands every mouse event on to a target listener; subclasses override the events they handle.
 */
class DelegatingMouseListener implements MouseListener {
    /**
     * Every callback calls this directly, so a null target makes each one throw
     * NullPointerException.
     */
    private final MouseListener target;

    DelegatingMouseListener(final MouseListener target) {
        this.target = target;
    }

    public void mouseClicked(final MouseEvent e) {
        target.mouseClicked(e);
    }

    public void mousePressed(final MouseEvent e) {
        target.mousePressed(e);
    }

    public void mouseReleased(final MouseEvent e) {
        target.mouseReleased(e);
    }

    public void mouseEntered(final MouseEvent e) {
        target.mouseEntered(e);
    }

    public void mouseExited(final MouseEvent e) {
        target.mouseExited(e);
    }
}
