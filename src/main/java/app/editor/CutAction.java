/*
 * Swing "Cut" action over a Graph2DClipboardDelegate. It copies the view's selected nodes to the
 * clipboard, then removes them from the view between beginUpdate and endUpdate, and finally
 * refreshes the view. As a listener on the clipboard it reacts to "selectionEmpty" changes,
 * staying enabled only while something is selected.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import app.reflect.NodeCursorHandle;

final class CutAction extends AbstractAction implements PropertyChangeListener {
    private final Graph2DClipboardDelegate clipboard;

    CutAction(Graph2DClipboardDelegate clipboard) {
        super("Cut");
        this.clipboard = clipboard;
        // The initial enabled state comes from the clipboard's current selection; later changes
        // arrive through propertyChange.
        setEnabled(!clipboard.isSelectionEmpty());
        clipboard.addListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        boolean flag = NodeRealizerImplHandle.FLAG;

        GraphView view = clipboard.getView();
        view.beginUpdate();

        // Copying must come before the removal loop so the clipboard receives the nodes while they
        // are still in the view.
        clipboard.copy(view, view.getSelectedNodes());

        NodeCursorHandle nodes = view.getSelectedNodes();
        while (nodes.hasNext()) {
            view.removeNode(nodes.node());
            nodes.advance();
            if (flag) return;
            if (flag) break;
        }

        view.endUpdate();
        view.refresh();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("selectionEmpty")) {
            setEnabled(evt.getNewValue().equals(Boolean.FALSE));
        }
    }
}
