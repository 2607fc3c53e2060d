/*
 * Presents the group hierarchy of a GraphTreeModel as a Swing TreeModel whose children are
 * recomputed from the model on every query, while keeping a snapshot of each node's sibling index.
 * The constructor's listener hands each structure event to the TreeModelNotifier first. Only for
 * node events (kinds below 10) does it then retake the snapshot, so the notifier can still read
 * the old indices (oldIndexOf) next to the current ones (newIndexOf).
 */
package app.graph.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * The group hierarchy as a Swing tree model: the graph is the root, the top-level nodes its
 * children, each group node's members its children. A TreeModelNotifier turns the hierarchy's
 * structure events into tree model events.
 */
public class GraphTreeAdapter implements TreeModel {
    final GraphTreeModel model;
    final List listeners = new ArrayList();
    /**
     * The index of each node among its siblings as the listeners last saw it.
     */
    final HashMap nodes = new HashMap();
    private boolean updating;
    private final TreeModelNotifier notifier;

    public GraphTreeAdapter(final GraphTreeModel model) {
        this.model = model;
        notifier = new TreeModelNotifier(this);
        model.addStructureListener(new GraphEventListener() {
            public void handleEvent(final StructureEvent se) {
                notifier.handleEvent(se);
                if (se.getKind() < 10) {
                    refresh();
                }
            }
        });
        // Takes the first snapshot so that oldIndexOf has values before any event arrives.
        refresh();
    }

    public GraphTreeModel getModel() {
        return model;
    }

    public Object getRoot() {
        return model.getRootGraph();
    }

    /**
     * A non-group node, or any object that is neither a node nor a graph, has no children. A graph
     * yields the top-level nodes, those with no parent group.
     */
    private NodeList2 children(final Object parent) {
        if (parent instanceof NodeHandle) {
            return model.isGroupNode((NodeHandle) parent) ? model.childNodes((NodeHandle) parent) : new NodeList2();
        }
        return parent instanceof GraphHandle ? model.childNodes(null) : new NodeList2();
    }

    public Object getChild(final Object parent, final int index) {
        // Builds the list and its array on every call; an index outside 0..count-1 throws
        // ArrayIndexOutOfBoundsException.
        return children(parent).toNodeArray()[index];
    }

    public int getChildCount(final Object parent) {
        return children(parent).size();
    }

    /**
     * The graph root and every group node, even an empty one, count as inner nodes.
     */
    public boolean isLeaf(final Object node) {
        return node instanceof NodeHandle && !model.isGroupNode((NodeHandle) node);
    }

    public void valueForPathChanged(final TreePath path, final Object newValue) {
    }

    public int getIndexOfChild(final Object parent, final Object child) {
        return children(parent).indexOf(child);
    }

    public void addTreeModelListener(final TreeModelListener l) {
        listeners.add(l);
    }

    public void removeTreeModelListener(final TreeModelListener l) {
        listeners.remove(l);
    }

    boolean isUpdating() {
        return updating;
    }

    int newIndexOf(final NodeHandle n) {
        return childIndexOf(n);
    }

    /**
     * A top-level node is looked up among the graph's children.
     */
    int childIndexOf(final NodeHandle n) {
        final NodeHandle parent = model.getParentNode(n);
        return children(parent == null ? model.getRootGraph() : parent).indexOf(n);
    }

    /**
     * -1 for a node the snapshot lacks, such as one inserted since the last refresh.
     */
    int oldIndexOf(final NodeHandle n) {
        final Integer i = (Integer) nodes.get(n);
        return i == null ? -1 : i.intValue();
    }

    /**
     * Records an index only once; a node already held keeps its old index until refresh.
     */
    void attach(final NodeHandle n) {
        if (!nodes.containsKey(n)) {
            nodes.put(n, Integer.valueOf(childIndexOf(n)));
        }
    }

    void flush() {
        updating = false;
    }

    /**
     * Takes the current sibling indices as the ones the listeners know.
     */
    void refresh() {
        nodes.clear();
        for (Object n : model.nodesOf(model.getRootGraph(), true).toNodeArray()) {
            nodes.put(n, Integer.valueOf(childIndexOf((NodeHandle) n)));
        }
    }
}
