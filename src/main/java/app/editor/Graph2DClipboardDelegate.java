package app.editor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.swing.Action;

import app.geom.Point2;
import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

/**
 * The clipboard of a view: copies of nodes with the edges among them, kept in a graph of its own,
 * and the copy, cut and paste actions working on it. Tells its listeners when the selection of the
 * view's graph ("selectionEmpty", checked once per block of changes) or the clipboard ("empty")
 * turns empty or not; follows the view to another graph.
 */
public class Graph2DClipboardDelegate {
    private final Graph2DViewHandle view;
    private final WeakReference<ViewBase> holder;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private GraphView content = new GraphView();
    private boolean selectionEmpty;
    private final RepaintOnChangeListener updates = new RepaintOnChangeListener(this);
    private final Action copyAction;
    private final Action cutAction;
    private final Action pasteAction;

    public Graph2DClipboardDelegate(final Graph2DViewHandle view) {
        this.view = view;
        // holderOf hands this weak reference out.
        this.holder = new WeakReference<ViewBase>(view);
        attachGraph(view.getGraph());
        // Fires when the view switches graphs, so this delegate can move its listeners to the new
        // graph.
        view.addPropertyChangeListener("Graph2D", new GraphChangeListener(this));
        copyAction = new CopyAction(this);
        cutAction = new CutAction(this);
        pasteAction = new PasteAction(this);
    }

    public Action getCopyAction() {
        return copyAction;
    }

    public Action getCutAction() {
        return cutAction;
    }

    public Action getPasteAction() {
        return pasteAction;
    }

    public GraphView getView() {
        return view.getGraph();
    }

    public boolean isSelectionEmpty() {
        return selectionEmpty;
    }

    public boolean isEmpty() {
        return content.isEmpty();
    }

    public void addListener(final PropertyChangeListener l) {
        changes.addPropertyChangeListener(l);
    }

    public void addSelectionListener(final PropertyChangeListener l) {
        addListener(l);
    }

    void attachGraph(final GraphView graph) {
        // The same listener handles selection and graph changes; refresh fires at once so the
        // state is right from the start.
        graph.addGraph2DSelectionListener(updates);
        graph.addGraphListener(updates);
        refresh();
    }

    void detachGraph(final GraphView graph) {
        // Must remove both listeners that attachGraph added, or the old graph keeps calling
        // refresh.
        graph.removeGraph2DSelectionListener(updates);
        graph.removeGraphListener(updates);
    }

    /**
     * Brings the selection state up to date.
     */
    void refresh() {
        final boolean old = selectionEmpty;
        selectionEmpty = view.getGraph().isSelectionEmpty();
        // PropertyChangeSupport fires nothing when the old and new values are equal, so listeners
        // hear only real changes between empty and not empty.
        changes.firePropertyChange("selectionEmpty", old, selectionEmpty);
    }

    void repaint() {
        refresh();
    }

    /**
     * Puts copies of the nodes (read from the cursor's start) and of the edges among them into
     * the clipboard, in place of what it held.
     */
    public void copy(final GraphView graph, final NodeCursorHandle nodes) {
        final boolean old = isEmpty();
        // A new graph replaces what was held, so earlier copies are gone.
        content = new GraphView();
        // No offset, so the copies keep the positions of the originals.
        copyInto(graph, nodes, content, 0, 0);
        // Fires only when the clipboard turns empty or non-empty, not on every copy.
        changes.firePropertyChange("empty", old, isEmpty());
    }

    public void copySelection(final GraphView graph, final NodeCursorHandle nodes) {
        copy(graph, nodes);
    }

    /**
     * Pastes the clipboard so that its upper left corner is at (x, y), into the group if one is
     * given, and selects the pasted nodes alone.
     */
    public void paste(final GraphView graph, final NodeHandle group, final double x, final double y) {
        // Read before copying; the offset moves this corner to (x, y). Example: a box at (100, 50)
        // pasted at (120, 70) moves everything by (20, 20).
        final java.awt.Rectangle b = content.getBoundingBox();
        // Batching the changes makes the selection listeners check once per block, not once per
        // pasted element.
        graph.beginUpdate();
        // Clears the selection first, so only the pasted nodes end up selected.
        graph.unselectAll();
        final java.util.Map copies = copyInto(content, content.nodes(), graph, x - b.x, y - b.y);
        final GraphTreeModel model = graph.getGroupModel();
        for (Object n : copies.values()) {
            // Nodes go into a group only when both a group and a group model exist; otherwise they
            // stay at top level.
            if (group != null && model != null) {
                model.setParentNode((NodeHandle) n, group);
            }
            graph.setSelected((NodeHandle) n, true);
        }
        graph.endUpdate();
    }

    /**
     * Where a paste of what was copied from a box at (x, y) goes: a little below and right of it.
     */
    public Point2 pasteLocation(final double x, final double y) {
        // Example: a box copied from (100, 50) pastes at (120, 70).
        return new Point2(x + 20, y + 20);
    }

    public Point2 nextPasteLocation(final double x, final double y) {
        return pasteLocation(x, y);
    }

    /**
     * 0: paste into no group.
     */
    public byte defaultGroupPolicy() {
        return 0;
    }

    /**
     * Copies through the copy factory, which copies the realizers; the copies are moved by (dx, dy).
     */
    private static java.util.Map copyInto(final GraphView from, final NodeCursorHandle nodes, final GraphView to,
                                          final double dx, final double dy) {
        return new app.util.GraphCopier(new MappingDelegate(new CopyingGraphFactory(), new app.reflect.NodeSet(),
                new HashMap(), new HashMap(), new HashMap())) {
            // Here this hook shifts each copied node's realizer by (dx, dy).
            protected void routeEdge(final NodeHandle node, final NodeHandle copy) {
                final NodeRealizerImplHandle r = to.getRealizer(copy);
                r.setLocation(r.getX() + dx, r.getY() + dy);
            }

            protected void copyEdgeData(final Edge2 edge, final Edge2 copy) {
                final EdgeRealizerHandle r = to.getRealizer(copy);
                // Every bend of a copied edge is shifted by the same offset, so edges keep their
                // shape relative to the nodes.
                for (int i = 0; i < r.bendCount(); i++) {
                    r.getBend(i).setPosition(r.getBend(i).getX() + dx, r.getBend(i).getY() + dy);
                }
            }
        }.copy(from, nodes, to);
    }

    static WeakReference<ViewBase> holderOf(final Graph2DClipboardDelegate c) {
        return c.holder;
    }

    // DelegatingElementFactory asks here for the node or edge to put into a graph: a copy with its realizer
    private final CopyingGraphFactory elementCopies = new CopyingGraphFactory();

    NodeHandle nodeFor(final app.reflect.GraphHandle graph, final NodeHandle node) {
        return elementCopies.copyNode(graph, node);
    }

    Edge2 edgeFor(final app.reflect.GraphHandle graph, final NodeHandle source, final NodeHandle target, final Edge2 edge) {
        return elementCopies.copyEdge(graph, source, target, edge);
    }
}
