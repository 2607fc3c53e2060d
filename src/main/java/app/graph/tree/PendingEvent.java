/*
 * Holds one Swing tree model event with its kind so that it can be delivered later to a list of
 * TreeModelListeners.
 */
package app.graph.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree model event held back during a block of changes; kind 0 removed, 1 inserted, 2 changed.
 */
class PendingEvent {
    final TreeModelEvent event;
    private final byte kind;

    PendingEvent(final TreeModelEvent event, final byte kind) {
        this.event = event;
        this.kind = kind;
    }

    void fire(final List listeners) {
        // Iterates a copy of the list, so a listener may add or remove listeners while it is
        // notified. Any kind other than 0 or 1 is sent as a change.
        for (Object o : listeners.toArray()) {
            final TreeModelListener l = (TreeModelListener) o;
            if (kind == 0) {
                l.treeNodesRemoved(event);
            } else if (kind == 1) {
                l.treeNodesInserted(event);
            } else {
                l.treeNodesChanged(event);
            }
        }
    }
}
