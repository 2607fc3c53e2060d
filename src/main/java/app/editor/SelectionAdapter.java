/*
 * Passes each selection given to accept on to the host through SelectionHost.select.
 */
package app.editor;

class SelectionAdapter implements SelectionCallback {

	private final SelectionHost host;

	SelectionAdapter(SelectionHost selectionHost) {
		host = selectionHost;
	}

	public void accept(final SelectionInfo type) {
		SelectionHost.select(host, type);
	}
    
}
