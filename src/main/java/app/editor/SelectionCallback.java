/*
 * Callback that receives a SelectionInfo through accept.
 */
package app.editor;

interface SelectionCallback {

	public void accept(SelectionInfo type);

}
