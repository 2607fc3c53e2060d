package app.graph.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreePath;

import app.editor.Graph2DSelectionListener;
import app.editor.GraphSelectionEvent;
import app.editor.GraphView;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.NodeHandle;

/**
 * Carries the graphs' node selection into the tree selection; while it does, the tree selection
 * model is marked as syncing so that the way back is not taken. Between a graph event 12 and its
 * 13 the changed nodes are kept and carried over at the end, after the tree has seen the changes
 * of the graph's structure.
 */
class SelectionEventHub implements Graph2DSelectionListener, GraphListener {
    private final GraphTreeSelectionModel owner;
    private final List pending = new ArrayList();
    private int depth;

    SelectionEventHub(final GraphTreeSelectionModel owner, final Object unused) {
        this.owner = owner;
    }

    public void onGraph2DSelectionEvent(final GraphSelectionEvent event) {
        // While the owner is syncing, graph selection changes are ignored, so the two selections
        // do not feed each other.
        if (!(event.getSubject() instanceof NodeHandle) || GraphTreeSelectionModel.isSyncingOf(owner)) {
            return;
        }
        final NodeHandle n = (NodeHandle) event.getSubject();
        // Inside a block the node waits, so it is carried over only after the tree has seen the
        // structure changes.
        if (depth > 0) {
            pending.add(new TreePath(n));
        } else {
            select(n);
        }
    }

    private void select(final NodeHandle n) {
        final TreePath path = new TreePath(owner.treeModel.pathOf(n, true));
        owner.setSyncing(true);
        try {
            // Reads the selection state at the time it is carried over, so a node toggled several
            // times in a block ends in its last state.
            if (((GraphView) n.getGraph()).isSelected(n)) {
                owner.addSelectionPath(path);
            } else {
                owner.removeSelectionPath(path);
            }
        } finally {
            // Cleared in finally so that a failing selection call does not leave the flag set.
            owner.setSyncing(false);
        }
    }

    public void onGraphEvent(final GraphEvent event) {
        if (event.getType() == 12) {
            depth++;
        } else if (event.getType() == 13 && --depth == 0) {
            owner.removeStalePaths(pending);
            for (Iterator i = pending.iterator(); i.hasNext(); ) {
                select((NodeHandle) ((TreePath) i.next()).getLastPathComponent());
            }
            pending.clear();
        }
    }
}
