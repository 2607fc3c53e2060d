package app.editor;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * Edits a node's text in place: a text field over the node in the view; Enter keeps the text
 * (Shift or Ctrl with Enter starts a new line), Escape drops it.
 */
class InlineEditor {
    private final Graph2DViewHandle view;
    private final JTextArea area = new JTextArea();
    private NodeRealizerImplHandle edited;

    InlineEditor(final Graph2DViewHandle view) {
        this.view = view;
        area.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
        area.addKeyListener(new SingleLineEnterKeyAdapter(this, true, area));
        view.addPropertyChangeListener("Graph2D", new EditingCancelListener(this));
    }

    void edit(final NodeHandle node) {
        // Any edit in progress ends first, and its text is dropped.
        commit(false);
        edited = view.getGraph().getRealizer(node);
        area.setText(edited.getLabelText());
        area.selectAll();
        final int x = view.toViewX(edited.getX());
        final int y = view.toViewY(edited.getY());
        // The field covers the node's box in view coordinates, at least 40 pixels wide and at
        // least one preferred text height high.
        area.setBounds(x, y, Math.max(40, view.toViewX(edited.getX() + edited.getWidth()) - x),
                Math.max(area.getPreferredSize().height, view.toViewY(edited.getY() + edited.getHeight()) - y));
        view.add(area);
        // Set together with edited; commit clears both.
        editedShape = area;
        area.requestFocusInWindow();
        view.repaint();
    }

    boolean isEditing() {
        return edited != null;
    }

    JTextArea getTextArea() {
        return area;
    }

    /**
     * Ends the editing, keeping the text if accept is set.
     */
    void commit(final boolean accept) {
        if (edited != null) {
            if (accept) {
                // The realizer is backed up before the label changes, so its old state is
                // recorded.
                final NodeList2 node = new NodeList2();
                node.add(edited.getNode());
                view.getGraph().backupRealizers(node.nodes());
                view.getGraph().getRealizer(edited.getNode()).setLabelText(area.getText());
            }
            // Cleared before the field is removed, so isEditing is false from here on.
            edited = null;
            editedShape = null;
            view.remove(area);
            // Focus goes back to the view, so keys reach it again.
            view.requestFocusInWindow();
            view.repaint();
        }
    }

    void cancelEditing() {
        commit(false);
    }

    // the text field shown over the views of the edited graph, while editing
    private java.awt.Component editedShape;

    static java.awt.Component getEditedShape(final InlineEditor editor) {
        return editor.editedShape;
    }

    static void setEditedShape(final InlineEditor editor, final java.awt.Component shape) {
        editor.editedShape = shape;
    }
}
