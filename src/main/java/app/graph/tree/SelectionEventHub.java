package app.graph.tree;

import javax.swing.tree.TreePath;

import app.editor.Graph2DSelectionListener;
import app.editor.GraphSelectionEvent;
import app.editor.GraphView;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.NodeHandle;

/**
 * Carries the graphs' node selection into the tree selection; while it does, the tree selection
 * model is marked as syncing so that the way back is not taken.
 */
class SelectionEventHub implements Graph2DSelectionListener, GraphListener {
    private final GraphTreeSelectionModel owner;

    SelectionEventHub(final GraphTreeSelectionModel owner, final Object unused) {
        this.owner = owner;
    }

    public void onGraph2DSelectionEvent(final GraphSelectionEvent event) {
        if (!(event.getSubject() instanceof NodeHandle) || GraphTreeSelectionModel.isSyncingOf(owner)) {
            return;
        }
        final NodeHandle n = (NodeHandle) event.getSubject();
        final GraphView graph = event.getGraph();
        final TreePath path = new TreePath(owner.treeModel.pathOf(n, true));
        owner.setSyncing(true);
        try {
            if (graph.isSelected(n)) {
                owner.addSelectionPath(path);
            } else {
                owner.removeSelectionPath(path);
            }
        } finally {
            owner.setSyncing(false);
        }
    }

    public void onGraphEvent(final GraphEvent event) {
    }
}
