/*
 * Carries one node realizer through a drag under a single flavor, the realizer flavor from
 * NodeDropSupport; a drop target asking for that flavor gets the same realizer object back.
 */
package app.editor;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * A node realizer dragged onto a view, to be dropped there as a new node.
 */
class RealizerTransferable implements Transferable {
    private final NodeRealizerImplHandle realizer;

    RealizerTransferable(final NodeRealizerImplHandle realizer) {
        this.realizer = realizer;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] {NodeDropSupport.getRealizerFlavor()};
    }

    public boolean isDataFlavorSupported(final DataFlavor flavor) {
        return NodeDropSupport.getRealizerFlavor().equals(flavor);
    }

    public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException {
        // Any other flavor is refused with the checked exception the Transferable contract names,
        // so a caller never gets null here.
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return realizer;
    }
}
