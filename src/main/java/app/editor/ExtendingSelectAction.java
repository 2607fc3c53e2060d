/*
 * A SelectAction with extendSelection fixed to true, so new edges run from each selected node to
 * the new node.
 */
package app.editor;

public class ExtendingSelectAction extends SelectAction {
    public ExtendingSelectAction(Graph2DViewHandle view) {
        super(view, true);
    }
}
