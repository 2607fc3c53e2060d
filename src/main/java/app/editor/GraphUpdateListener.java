package app.editor;

import app.reflect.GraphEvent;
import app.reflect.GraphListener;

/**
 * Listens to selection events and graph events and invokes {@link #refresh(GraphView)}
 * when a change is reported.
 * <p>
 * Changes reported between an event of type 12 and the matching event of type 13
 * cause a single refresh once the outermost event of type 13 arrives.
 */
public class GraphUpdateListener implements Graph2DSelectionListener, GraphListener {
    /**
     * Nesting depth of open change blocks; refreshes are deferred while it is above zero.
     */
    int updateDepth = 0;
    /**
     * Set by every reported change and cleared after each refresh, so a block closing with no
     * change inside causes no refresh.
     */
    boolean pendingRefresh = false;

    public void onGraph2DSelectionEvent(GraphSelectionEvent event) {
        // Marked before the depth check so a selection change inside a block still triggers the
        // refresh when the block closes.
        pendingRefresh = true;
        if (updateDepth == 0) {
            refresh(event.getGraph());
            pendingRefresh = false;
        }
    }

    public void onGraphEvent(GraphEvent ev) {
        switch (ev.getType()) {
            case 12: // opens a nested block of changes
                updateDepth++;
                break;
            case 13: // closes a nested block of changes
                updateDepth--;
                // Only the outermost close refreshes; for example, with two nested opens the first
                // close leaves depth 1 and refreshes nothing.
                if (pendingRefresh && updateDepth == 0) {
                    refresh((GraphView) ev.getGraph());
                    pendingRefresh = false;
                }
                break;
            case 0:
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
                // Event types not listed here are ignored and never mark a change.
                pendingRefresh = true;
                if (updateDepth == 0) {
                    refresh((GraphView) ev.getGraph());
                    pendingRefresh = false;
                }
                break;
        }
    }
    
    /**
     * Called when a change was reported.
     * Subclasses may override this callback to react to the change.
     * 
     * @param gv
     *            the {@link GraphView} the reported change belongs to.
     */
    protected void refresh(GraphView gv) {
    }
}
