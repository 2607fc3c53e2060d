/*
 * Wraps an array of tree paths for drag and drop, offering it under a single flavor.
 */
package app.graph.tree;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.TreePath;

/**
 * Tree paths dragged within the JVM.
 */
class TreePathTransferable implements Transferable {
    /**
     * With the JVM-local MIME type and class TreePath[], the receiver gets the array object itself
     * rather than a serialized copy, so the transfer works only within this JVM.
     */
    static final DataFlavor FLAVOR = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=\""
            + TreePath[].class.getName() + "\"", "tree paths");

    private final TreePath[] paths;

    TreePathTransferable(final TreePath[] paths) {
        this.paths = paths;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] {FLAVOR};
    }

    public boolean isDataFlavorSupported(final DataFlavor flavor) {
        return FLAVOR.equals(flavor);
    }

    /**
     * Returns the held array itself, with no copy; any other flavor is refused with
     * UnsupportedFlavorException.
     */
    public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return paths;
    }
}
