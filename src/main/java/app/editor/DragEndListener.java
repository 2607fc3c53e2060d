/*
 * Clears the pending drag state of its DragHost when a drag-and-drop operation ends, whatever the
 * drop's outcome.
 */
package app.editor;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndListener extends DragSourceAdapter {
    private final DragHost owner;

    DragEndListener(final DragHost host) {
        this.owner = host;
    }

    @Override
    public void dragDropEnd(final DragSourceDropEvent event) {
        DragHost.setPending(owner, null);
    }
}
