/*
 * Accepts a drag or drop only when its transfer data is offered in the one flavour given, and
 * reads that data. A transferable that lacks the flavour, or throws while being read, yields null
 * instead of an exception.
 */
package app.editor;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Takes drags and drops that carry the data flavour given, and hands out their data.
 */
class FlavorDropHandler implements DropHandler3 {
    private final DataFlavor flavor;

    FlavorDropHandler(final DataFlavor flavor) {
        this.flavor = flavor;
    }

    public boolean acceptsDrag(final DropTargetDragEvent e) {
        return e.isDataFlavorSupported(flavor);
    }

    public boolean updateDrag(final DropTargetDragEvent e) {
        return e.isDataFlavorSupported(flavor);
    }

    public boolean acceptsDrop(final DropTargetDropEvent e) {
        return e.isDataFlavorSupported(flavor);
    }

    public Object getDragData(final DropTargetDragEvent e) {
        return read(e.getTransferable());
    }

    public Object getDropData(final DropTargetDropEvent e) {
        return read(e.getTransferable());
    }

    private Object read(final Transferable t) {
        try {
            // The flavour is checked again on the transferable itself. Any exception from
            // getTransferData, such as an unsupported flavour or an I/O failure, is caught and
            // turned into null.
            return t.isDataFlavorSupported(flavor) ? t.getTransferData(flavor) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
