/*
 * Records the most recent mouse event of any kind (click, enter, exit, press, release, drag or
 * move) in lastEvent, overwriting the previous one. It does nothing else with the events, and its
 * private constructor limits creation to this class.
 */
package app.editor;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

final class MouseEventTracker implements MouseInputListener {
    /**
     * Null until the first event arrives.
     */
    MouseEvent lastEvent;

    private MouseEventTracker() {
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        lastEvent = e;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        lastEvent = e;
    }

    @Override
    public void mouseExited(MouseEvent e) {
        lastEvent = e;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        lastEvent = e;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        lastEvent = e;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        lastEvent = e;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        lastEvent = e;
    }
}
