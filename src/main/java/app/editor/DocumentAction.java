package app.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.graph.tree.GraphTreeModel;
import app.reflect.NodeHandle;

/**
 * An abstract base class for actions that operate 
 * on a Graph2D.
 */
public abstract class DocumentAction extends AbstractAction {

    /**
     * The optional view this action delegates to.
     */
    protected final Graph2DViewHandle context;

    /**
     * The listener that is notified about nodes.
     */
    private ListenerSink listener = new NoopListener();

    /**
     * Whether previously selected nodes are selected again.
     */
    private boolean restoreSelection = true;

    /**
     * Creates a new DocumentAction that delegates to its Graph2DView.
     */
    protected DocumentAction(String label, Graph2DViewHandle ctx) {
        super(label);
        // Null is allowed here; the view is then resolved per event.
        this.context = ctx;
    }

    public ListenerSink getListener() {
        return this.listener;
    }

    public void setListener(ListenerSink listener) {
        // Null is accepted; notifyAdded and notifyRemoved then skip notification.
        this.listener = listener;
    }

    /**
     * Returns the tree model for the given graph.
     */
    protected GraphTreeModel resolveHandler(GraphView view) {
        return GraphTreeModel.forView(view);
    }

    /**
     * Uses the specified ActionEvent to call
     * ActionContext.handleFor() and return the
     * Graph2DView associated with this DocumentAction.
     */
    protected Graph2DViewHandle resolveContext(ActionEvent evt) {
        // Receives the stored view, which may be null, along with the event.
        return ToolbarHost.viewFor(evt, context);
    }

    public boolean isRestoreSelection() {
        return restoreSelection;
    }

    public void setRestoreSelection(boolean value) {


        // Read by subclasses when they restore the previous selection after an operation.
        this.restoreSelection = value;

    }

    /**
     * Convenience method that calls the added() method on the specified
     * ListenerSink.
     */
    protected void notifyAdded(NodeHandle node, GraphView view)
 {
        ListenerSink l = getListener();
        if (l != null) {
            // Goes through getListener, so a subclass override decides which sink is notified.
            l.added(node);
        }
    }

    /**
     * Convenience method that calls the
     * removed() method on the specified ListenerSink.
     */
    protected void notifyRemoved(NodeHandle node, GraphView view)
 {
        ListenerSink l = getListener();
        if (l != null) {
            l.removed(node);
        }
    }
}
