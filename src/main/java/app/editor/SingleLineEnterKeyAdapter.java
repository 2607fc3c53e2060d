/*
 * Enter and Escape handling for an inline text area. In single-line mode, Enter commits the edit,
 * while Ctrl+Enter or Shift+Enter inserts a newline at the caret. In multi-line mode, plain Enter
 * is not handled here, and Ctrl+Enter or Shift+Enter commits. Escape calls commit(false), as
 * opposed to the commit(true) used for Enter.
 */
package app.editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextArea;

class SingleLineEnterKeyAdapter extends KeyAdapter {
    private final boolean singleLineMode;
    private final JTextArea editor;
    private final InlineEditor host;

    SingleLineEnterKeyAdapter(InlineEditor host, boolean singleLineMode, JTextArea editor) {
        this.host = host;
        this.singleLineMode = singleLineMode;
        this.editor = editor;
    }

    public void keyPressed(KeyEvent e) {
        boolean flag = NodeRealizerImplHandle.FLAG;
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (singleLineMode) {
                if (e.isControlDown() || e.isShiftDown()) {
                    editor.insert("\n", editor.getCaretPosition());
                    if (!flag) return;
                }
                host.commit(true);
                if (!flag) return;
            }
            if (e.isControlDown() || e.isShiftDown()) {
                host.commit(true);
                if (!flag) return;
            }
        }

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) host.commit(false);
    }
}
