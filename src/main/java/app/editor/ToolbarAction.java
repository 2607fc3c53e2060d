package app.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToolbarAction extends AbstractAction {
    private final ToolbarHost host;

    ToolbarAction(ToolbarHost paramOwner, String paramString) {
        super(paramString);
        this.host = paramOwner;
    }

    /**
     * Every action forwards a fixed code of zero to the host, together with the source the host
     * finds for the event.
     */
    public void actionPerformed(ActionEvent paramActionEvent) {
        this.host.perform((byte) 0, this.host.sourceOf(paramActionEvent));
    }
}
