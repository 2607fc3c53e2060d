/*
 * Property change listener that aborts inline editing. If the editor holds an edited shape and the
 * event's old value is a GraphView, it releases that shape from the old view and clears it; in
 * every case it then calls cancelEditing.
 */
package app.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EditingCancelListener implements PropertyChangeListener {
    private final InlineEditor editor;

    EditingCancelListener(InlineEditor editor) {

        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (InlineEditor.getEditedShape(editor) != null
                && evt.getOldValue() instanceof GraphView) {
            ((GraphView) evt.getOldValue())
                    .release(InlineEditor.getEditedShape(editor));
            InlineEditor.setEditedShape(editor, null);
        }

        editor.cancelEditing();
    }
}
