/*
 * A named Swing action that forwards each event to its ToolbarHost as perform((byte) 0, source),
 * with the source taken from host.sourceOf(event).
 */
package app.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToolbarAction extends AbstractAction {
    private final ToolbarHost host;

    ToolbarAction(ToolbarHost host, String name) {
        super(name);
        this.host = host;
    }

    public void actionPerformed(ActionEvent event) {
        this.host.perform((byte) 0, this.host.sourceOf(event));
    }
}
