package app.editor;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Drop target for the editor: drags are always refused, and drops are accepted only when the event
 * carries one of the host's flavors.
 */
final class NodeDropTarget extends DropTargetBase {
    private final DropTargetHost host;

    private NodeDropTarget(DropTargetHost paramOwner) {
        super();
        this.host = paramOwner;
    }

    public boolean acceptsDrag(DropTargetDragEvent paramDropTargetDragEvent) {
        return false;
    }

    public boolean canImportDrag(DropTargetDragEvent paramDropTargetDragEvent) {
        return DropTargetHost.accepts(paramDropTargetDragEvent, DropTargetHost.flavors());
    }

    public boolean acceptsDrop(DropTargetDropEvent paramDropTargetDropEvent) {
        return DropTargetHost.accepts(paramDropTargetDropEvent, DropTargetHost.flavors());
    }

    /**
     * Reading the transferred data is left to the host.
     */
    protected Object extractTransfer(Transferable paramTransferable) {
        return this.host.readTransfer(paramTransferable);
    }

    /**
     * Second constructor that only delegates, letting other classes build this target although the
     * main constructor is private.
     */
    NodeDropTarget(DropTargetHost paramOwner, ConstructorMarker paramConstructorMarker) {
        this(paramOwner);
    }
}
