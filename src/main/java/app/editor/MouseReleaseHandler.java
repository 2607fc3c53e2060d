package app.editor;

import java.awt.event.MouseEvent;

/**
 * Notifies its owner when the mouse button is released.
 */
class MouseReleaseHandler extends DelegatingMouseListener {

    private final DragMode owner;

    MouseReleaseHandler(DragMode owner, java.awt.event.MouseListener valid) {
        super(valid);
        this.owner = owner;
    }

    /**
     * Notifies the owner that the mouse button was released.
     */
    public void mouseReleased(MouseEvent e) {
        // Only sets a flag; the owner decides what a release means.
        owner.setReleased(true);
    }

    /**
     * Overridden so that entering the component does nothing.
     */
    public void mouseEntered(MouseEvent e) {
        // do nothing
    }    
}
