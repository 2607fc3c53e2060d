/*
 * Swing action that doubles the controller's current zoom each time it fires; e.g. zoom 1.5
 * becomes 3.
 */
package app.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomInAction extends AbstractAction {
    private final ZoomController zoom;


    ZoomInAction(final ZoomController controller, final String name) {
        super(name);
        this.zoom = controller;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        zoom.setZoom(zoom.getZoom() * 2);
    }
}
