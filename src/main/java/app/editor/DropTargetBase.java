package app.editor;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * A drop handler that goes on with a drag while it can import it, and reads the data of drags and
 * drops from their transferable.
 */
abstract class DropTargetBase implements DropHandler3 {
    public abstract boolean canImportDrag(DropTargetDragEvent e);

    protected abstract Object extractTransfer(Transferable t);

    public boolean updateDrag(final DropTargetDragEvent e) {
        // A drag goes on exactly as long as it can be imported.
        return canImportDrag(e);
    }

    public Object getDragData(final DropTargetDragEvent e) {
        // Drags and drops read their data the same way, from the event's transferable.
        return extractTransfer(e.getTransferable());
    }

    public Object getDropData(final DropTargetDropEvent e) {
        return extractTransfer(e.getTransferable());
    }
}
