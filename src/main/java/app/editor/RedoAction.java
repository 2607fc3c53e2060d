/*
 * Swing "Redo" action that starts disabled. When fired, it calls redo on its UndoRedoManager and
 * then UndoRedoManager.updateActions.
 */
package app.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RedoAction extends AbstractAction {
    private final UndoRedoManager manager;

    RedoAction(UndoRedoManager manager) {
        super("Redo");
        this.manager = manager;

        setEnabled(false);
    }

    public void actionPerformed(ActionEvent e) {
        manager.redo();
        UndoRedoManager.updateActions(manager);
    }
}
