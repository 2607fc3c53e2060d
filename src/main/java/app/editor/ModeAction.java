package app.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Every invocation asks the host to perform operation 1 in the context derived from the event.
 */
class ModeAction extends AbstractAction {

	private final ToolbarHost host;

	/**
	 * @param host the host that performs the action
	 * @param name the action name
	 */
	ModeAction(ToolbarHost host, String name) {
		super(name);
		this.host = host;
	}

	public void actionPerformed(ActionEvent e) {
		// The operation code is fixed for this action type. The event is passed only to resolve
		// the context.
		host.perform((byte) 1, host.sourceOf(e));
	}
}
