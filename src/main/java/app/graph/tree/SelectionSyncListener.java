package app.graph.tree;

import app.editor.GraphView;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * A listener that transfers tree selection changes to the
 * selection of the graphs that contain the selected nodes.
 */

class SelectionSyncListener implements TreeSelectionListener {

    /**
     * Only read, to ask whether syncing is on for each added path.
     */
    private final GraphTreeSelectionModel owner;

    private SelectionSyncListener(GraphTreeSelectionModel owner) {
        this.owner = owner;
    }

    /**
     * Called when the tree's selection changes. Selects the
     * nodes of added paths and deselects the nodes of removed
     * paths in their graphs, then refreshes each changed graph.
     *
     * @param event the event that describes the change
     */

    public void valueChanged(TreeSelectionEvent event) {
        // Added and removed paths arrive in one event; isAddedPath tells them apart.
        TreePath[] paths = event.getPaths();

        //
        // Collect the graphs whose selection changed so that each of
        // them is refreshed once at the end.
        //

        Set views = new HashSet();

        for (int i = 0; i < paths.length; i++) {
            TreePath path = paths[i];
            Object last = path.getLastPathComponent();

            // Paths whose last component is not a node, such as a graph root, are ignored.
            if (last instanceof NodeHandle) {
                NodeHandle node = (NodeHandle)last;
                GraphView graph = (GraphView)node.getGraph();

                if (graph != null) {
                    if (event.isAddedPath(path)) {
                        // A node that is already selected is skipped, and its graph is not queued
                        // for a refresh.
                        if (graph.isSelected(node))
                            continue;

                        //
                        // Unless syncing is on, clear the graph's current
                        // selection before selecting the node.
                        //

                        if (!GraphTreeSelectionModel.isSyncingOf(owner)) {
                            // Only selected edges are cleared here; other selected nodes in the
                            // graph stay selected.
                            for (EdgeCursor k = graph.selectedEdges(); k.valid(); k.next()) {
                                graph.setSelected(k.current(), false);
                                if (GraphTreeModel.flag) break;
                            }
                        }

                        graph.setSelected(node, true);
                        views.add(graph);

                    } else if (graph.isSelected(node)) {
                        graph.setSelected(node, false);
                        views.add(graph);
                    }
                }
            }

            if (GraphTreeModel.flag) break;
        }

        // Each changed graph is refreshed once, however many paths touched it.
        if (views.size() > 0) {
            for (Iterator i = views.iterator(); i.hasNext(); ) {
                GraphView view = (GraphView)i.next();

                view.refresh();
                if (GraphTreeModel.flag) break;
            }
        }
    }

    /**
     * The second argument is ignored; the constructor only delegates to the private one.
     */
    SelectionSyncListener(GraphTreeSelectionModel owner, CollectVisitor unused) {
        this(owner);
    }
}
