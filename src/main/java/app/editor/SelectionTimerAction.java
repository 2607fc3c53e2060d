package app.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Once the delay after the last selection change is over, brings the view up to date.
 */
final class SelectionTimerAction implements ActionListener {
    private final SelectionDelayHandler handler;

    SelectionTimerAction(final SelectionDelayHandler handler) {
        this.handler = handler;
    }

    public void actionPerformed(final ActionEvent e) {
        // A null selection means nothing changed since the last update, so the firing does
        // nothing. The selection is cleared before the update, so repeated firings refresh the
        // label once per change.
        if (SelectionDelayHandler.getSelection(handler) != null) {
            SelectionDelayHandler.setSelection(handler, null);
            SelectionDelayHandler.getOuterView(handler).selectionChanged();
        }
    }
}
