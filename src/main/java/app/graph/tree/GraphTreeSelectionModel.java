package app.graph.tree;

import app.editor.GraphSelectionEvent;
import app.editor.GraphView;
import app.reflect.GraphEvent;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * A tree selection model for a graph tree model that keeps the
 * tree selection and the selection of the graphs in step.
 */

public class GraphTreeSelectionModel extends DefaultTreeSelectionModel {

    /**
     * Reference to the tree model of this selection model.
     */

    GraphTreeModel treeModel;

    /**
     * If true, selecting a tree node does not clear the graph's
     * current selection first.
     */

    private boolean syncing;

    /**
     * When true, selecting a tree node adds to the graph's selection instead of replacing it.
     */
    public boolean isSyncing() {
        return syncing;
    }

    public void setSyncing(boolean value) {
        syncing = value;
    }

    /**
     * The hub that receives graph and selection events for this
     * selection model.
     */

    private SelectionEventHub listenerHub;

    private SelectionSyncListener selectionListener;

    /**
     * Creates a selection model for the specified tree model and
     * registers a listener that transfers tree selection changes
     * to the graphs.
     *
     * @param treeModel the tree model for which to create a
     *        selection model
     */

    public GraphTreeSelectionModel(GraphTreeModel treeModel) {
        super();

        this.treeModel = treeModel;

        //
        // Let a visitor collect nodes from all nested graphs, then replay
        // them to the listener hub as selection events between two graph
        // events.
        //

        ArrayList added = new ArrayList();

        // The hub must exist before the visitor runs, because the visitor and the replay below use
        // it.
        listenerHub = new SelectionEventHub(this, null);
        // visitNodes calls the visitor on subgraphs before their parent graph, so nested nodes are
        // collected first.
        visitNodes(treeModel.graph(), treeModel, new CollectVisitor(this, added));

        // With nothing collected no events are sent, not even the two framing graph events.
        if (!added.isEmpty()) {
            GraphHandle graph = treeModel.graph();

            // Event types 12 and 13 frame the replay; GraphEventHandler turns them into structure
            // events 10 and 11.
            listenerHub.onGraphEvent(new GraphEvent(graph, (byte) 12, null));

            for (Iterator i = added.iterator(); i.hasNext(); ) {
                NodeHandle node = (NodeHandle)i.next();

                listenerHub.onGraph2DSelectionEvent(new GraphSelectionEvent((GraphView)node.getGraph(), node));
                if (GraphTreeModel.flag) return;
                if (GraphTreeModel.flag) break;
            }

            listenerHub.onGraphEvent(new GraphEvent(graph, (byte) 13, null));
        }

        // The listener is added last so that the replay above does not reach it.
        selectionListener = new SelectionSyncListener(this, null);
        addTreeSelectionListener(selectionListener);
    }

    /**
     * Disposes of this selection model. The tree selection listener
     * is removed, the nodes are visited once more, and the listener
     * hub and the {@link #treeModel} property are set to
     * <code>null</code>.
     */

    public void dispose() {
        // The tree model is used once more before it is cleared, so calling dispose twice fails.
        removeTreeSelectionListener(selectionListener);
        selectionListener = null;
        visitNodes(treeModel.graph(), treeModel, new DetachVisitor(this));
        listenerHub = null;
        treeModel = null;
    }

    /**
     * Calls the specified tree visitor for the specified graph and,
     * before it, recursively for the subgraphs of its nodes that have
     * children.
     *
     * @param graph   the graph whose nodes to visit
     * @param model   the tree model that supplies the subgraphs
     * @param visitor the tree visitor that is called for each graph
     */

    private static void visitNodes(GraphHandle graph, GraphTreeModel model, TreeVisitor visitor) {
        // The walk is depth-first with children visited before the graph itself, and recursion
        // depth equals the nesting depth.
        for (NodeCursorHandle i = graph.nodeCursor(); i.valid(); i.next()) {
            NodeHandle node = i.current();

            if (GraphTreeModel.flag) return;
            if (model.hasChildren(node)) {
                GraphHandle subgraph = model.subgraphOf(node);

                visitNodes(subgraph, model, visitor);
            }
            if (GraphTreeModel.flag) break;
        }

        visitor.visit(graph);
    }

    /**
     * Removes all paths from the argument that contain a node
     * which no longer belongs to a graph.
     *
     * @param paths the collection of paths to remove stale
     *        paths from
     */

    void removeStalePaths(Collection paths) {
        // The collection must support Iterator.remove.
        Iterator i = paths.iterator();

        while (i.hasNext()) {
            TreePath path = (TreePath)i.next();

            // Every ancestor of the path is checked, so a stale node anywhere in the path removes
            // it.
            while (path != null) {
                Object component = path.getLastPathComponent();

                if (component instanceof NodeHandle && ((NodeHandle)component).getGraph() == null) {
                    i.remove();
                    break;
                }
                if (GraphTreeModel.flag) break;
                path = path.getParentPath();
                if (GraphTreeModel.flag) break;
            }
        }
    }

    /**
     * Returns the listener hub of this selection model.
     *
     * @param model the selection model whose listener
     *        hub to get
     *
     * @return the listener hub of the specified model
     */

    static SelectionEventHub listenerHubOf(GraphTreeSelectionModel model) {
        return model.listenerHub;
    }

    static boolean isSyncingOf(GraphTreeSelectionModel model) {
        return model.syncing;
    }
}
