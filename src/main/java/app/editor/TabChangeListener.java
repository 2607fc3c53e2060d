/*
 * Watches an ObservableModel. The first time a change arrives while the model is not ready, it
 * removes itself from that model and clears the editor's pending source; changes that arrive while
 * the model is ready are ignored.
 */
package app.editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabChangeListener implements ChangeListener {
    private final ValueEditor editor;

    private TabChangeListener(ValueEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent e) {
        ObservableModel source = (ObservableModel) e.getSource();
        if (!source.isReady()) {
            source.removeListener(this);
            ValueEditor.setPendingSource(editor, null);
        }
    }
}
