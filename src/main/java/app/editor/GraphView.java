package app.editor;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphEvent;
import app.reflect.GraphHandle;
import app.reflect.GraphListener;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

/**
 * The editor graph: a graph whose nodes and edges have realizers, a selection, listeners told of
 * changes and of selection changes, the views showing it and the group hierarchy over it.
 */
public class GraphView extends GraphHandle {
    private final HashMap realizers = new HashMap();
    /**
     * Keeps selection order, so selectedNodes returns nodes in the order they were selected.
     */
    private final LinkedHashSet selected = new LinkedHashSet();
    private final ArrayList graphListeners = new ArrayList();
    private final ArrayList selectionListeners = new ArrayList();
    private final ArrayList views = new ArrayList();
    private final ArrayList backupListeners = new ArrayList();
    private GraphTreeModel treeModel;

    public GraphView() {
    }

    public NodeHandle createNode() {
        final NodeHandle n = super.createNode();
        final NodeRealizerImplHandle r = new NodeRealizerImplHandle();
        r.node = n;
        // The realizer is mapped before the event, so listeners can read it.
        realizers.put(n, r);
        fire((byte) 0, n);
        return n;
    }

    /**
     * A node with a box of the given place and size and the given text.
     */
    public NodeHandle createNode(final double x, final double y, final double w, final double h,
                                 final String text) {
        final NodeHandle n = super.createNode();
        final NodeRealizerImplHandle r = new NodeRealizerImplHandle();
        r.node = n;
        r.setSize(w, h);
        r.setLocation(x, y);
        r.setLabelText(text);
        realizers.put(n, r);
        fire((byte) 0, n);
        return n;
    }

    public Edge2 createEdge(final NodeHandle source, final Edge2 sourceRef, final NodeHandle target,
                            final Edge2 targetRef, final int sourceDirection, final int targetDirection) {
        final Edge2 e = super.createEdge(source, sourceRef, target, targetRef, sourceDirection, targetDirection);
        final EdgeRealizerHandle r = new EdgeRealizerHandle();
        r.edge = e;
        r.graph = this;
        realizers.put(e, r);
        fire((byte) 1, e);
        return e;
    }

    public void removeEdge(final Edge2 e) {
        // Listeners get type 4 while the edge is still in the graph and type 5 after it is gone.
        fire((byte) 4, e);
        selected.remove(e);
        // The realizer stays in the map, so a reinserted edge finds it again.
        super.removeEdge(e);
        fire((byte) 5, e);
    }

    public void removeNode(final NodeHandle n) {
        fire((byte) 2, n);
        // The selection event comes before the node leaves the graph.
        if (selected.remove(n)) {
            fireSelection(n);
        }
        super.removeNode(n);
        fire((byte) 3, n);
    }

    public void reInsertNode(final NodeHandle n) {
        super.reInsertNode(n);
        fire((byte) 6, n);
    }

    public void reInsertEdge(final Edge2 e) {
        super.reInsertEdge(e);
        fire((byte) 7, e);
    }

    public NodeRealizerImplHandle getRealizer(final NodeHandle n) {
        return (NodeRealizerImplHandle) realizers.get(n);
    }

    public EdgeRealizerHandle getRealizer(final Edge2 e) {
        return (EdgeRealizerHandle) realizers.get(e);
    }

    /**
     * Binds the node to another realizer.
     */
    public void attach(final NodeHandle n, final NodeRealizerImplHandle r) {
        r.node = n;
        realizers.put(n, r);
        refresh();
    }

    public void setRealizer(final Edge2 e, final EdgeRealizerHandle r) {
        r.edge = e;
        r.graph = this;
        realizers.put(e, r);
    }

    public void addRealizerBackupListener(final RealizerBackupListener l) {
        backupListeners.add(l);
    }

    /**
     * Tells the backup listeners that the nodes' realizers are about to change; they may put
     * copies in their place, so read the realizers afterwards.
     */
    public void backupRealizers(final NodeCursorHandle nodes) {
        for (Object l : backupListeners) {
            // Each listener reads the cursor from the start, since the one before may have moved
            // it to the end.
            nodes.toFirst();
            ((RealizerBackupListener) l).backupRealizers(this, nodes);
        }
    }

    public void backupRealizers(final EdgeCursor edges) {
        for (Object l : backupListeners) {
            edges.toFirst();
            ((RealizerBackupListener) l).backupRealizers(this, edges);
        }
    }

    public boolean isSelected(final NodeHandle n) {
        return selected.contains(n);
    }

    public boolean isSelected(final Edge2 e) {
        return selected.contains(e);
    }

    /**
     * Every node of this graph can be selected.
     */
    public boolean isSelectable(final NodeHandle n) {
        // Only nodes of this graph can be selected.
        return n.getGraph() == this;
    }

    public boolean isNodeSelected(final NodeHandle n) {
        return isSelected(n);
    }

    public boolean isEdgeSelected(final Edge2 e) {
        return isSelected(e);
    }

    /**
     * Selects or unselects a node or an edge.
     */
    public void setSelected(final Object o, final boolean on) {
        // An event is fired only when the set changed; selecting a selected item or unselecting an
        // unselected one is silent.
        if (on ? selected.add(o) : selected.remove(o)) {
            fireSelection(o);
        }
    }

    /**
     * Tells the selection listeners that a control point was selected or unselected.
     */
    public void selectionChanged(final ControlPoint p) {
        fireSelection(p);
    }

    public void unselectAll() {
        // Iterates a copy, since setSelected removes from the set; one event is fired per item.
        for (Object o : selected.toArray()) {
            setSelected(o, false);
        }
    }

    public NodeCursorHandle selectedNodes() {
        final NodeList2 l = new NodeList2();
        for (Object o : selected) {
            if (o instanceof NodeHandle) {
                l.add(o);
            }
        }
        return l.cursor();
    }

    public NodeCursorHandle getSelectedNodes() {
        return selectedNodes();
    }

    public EdgeCursor selectedEdges() {
        final NodeSet l = new NodeSet();
        for (Object o : selected) {
            if (o instanceof Edge2) {
                l.add(o);
            }
        }
        return l.edges();
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public boolean isSelectionEmpty() {
        return selected.isEmpty();
    }

    /**
     * The nodes in the order they are painted: the groups, each before the groups it holds, then
     * the other nodes, so that members are drawn over their groups and hit first.
     */
    public NodeCursorHandle nodesInPaintOrder() {
        // Without a hierarchy, graph order is the paint order.
        if (treeModel == null) {
            return nodes();
        }
        // the members of each group (null: the top level) in graph order, read in one pass
        final HashMap members = new HashMap();
        for (NodeCursorHandle c = nodes(); c.ok(); c.next()) {
            ((NodeList2) members.computeIfAbsent(treeModel.getParentNode(c.node()), k -> new NodeList2())).add(c.node());
        }
        // With top-level group A holding group B, B holding x, and top-level node y, the order is
        // A, B, x, y; every group comes before every other node.
        final NodeList2 groups = new NodeList2();
        final NodeList2 others = new NodeList2();
        addInPaintOrder(members, groups, others, null);
        groups.addAll(others);
        return groups.nodes();
    }

    private void addInPaintOrder(final HashMap members, final NodeList2 groups, final NodeList2 others,
                                 final NodeHandle group) {
        // A group with no members has no entry, so it gets an empty list.
        final NodeList2 children = (NodeList2) members.getOrDefault(group, new NodeList2());
        for (NodeCursorHandle c = children.nodes(); c.ok(); c.next()) {
            if (treeModel.isGroupNode(c.node())) {
                groups.add(c.node());
                // Depth first, so each group is added right before the groups inside it.
                addInPaintOrder(members, groups, others, c.node());
            } else {
                others.add(c.node());
            }
        }
    }

    /**
     * The nodes a copy takes: the selected ones.
     */
    public NodeCursorHandle getPasteTarget() {
        return selectedNodes();
    }

    /**
     * Opens a block of changes; listeners refresh once at its end.
     */
    public void beginUpdate() {
        // Type 12 with no data; pair each call with endUpdate.
        fire((byte) 12, null);
    }

    public void endUpdate() {
        fire((byte) 13, null);
    }

    public void updateViews() {
        refresh();
    }

    public void refresh() {
        for (Object v : views) {
            ((Graph2DViewHandle) v).repaint();
        }
    }

    /**
     * Brings every view up to date after a change of the graph.
     */
    public void relayout() {
        refresh();
    }

    /**
     * The box holding all node boxes and edge bends in world coordinates, empty for no nodes.
     */
    public Rectangle getBoundingBox() {
        final Rectangle2D r = app.mirira.RoutingUtils.computePasteBounds(this, nodes());
        for (EdgeCursor c = edges(); c.ok(); c.next()) {
            final EdgeRealizerHandle er = getRealizer(c.edge());
            // Bends lie outside the node boxes, so each one widens the box.
            for (int i = 0; i < er.bendCount(); i++) {
                r.add(er.getBend(i).getX(), er.getBend(i).getY());
            }
        }
        // getBounds rounds outward to whole units.
        return r.getBounds();
    }

    public GraphTreeModel getGroupModel() {
        return treeModel;
    }

    public GraphTreeModel getHierarchy() {
        return treeModel;
    }

    public GraphTreeModel getTreeModel() {
        return treeModel;
    }

    public void setTreeModel(final GraphTreeModel model) {
        treeModel = model;
    }

    public void addGraphListener(final GraphListener l) {
        graphListeners.add(l);
    }

    public void removeGraphListener(final GraphListener l) {
        graphListeners.remove(l);
    }

    public void addGraph2DSelectionListener(final Graph2DSelectionListener l) {
        selectionListeners.add(l);
    }

    public void removeGraph2DSelectionListener(final Graph2DSelectionListener l) {
        selectionListeners.remove(l);
    }

    /**
     * Lets the view be repainted on refresh.
     */
    public void addHandle(final Graph2DViewHandle v) {
        // A view already held is not added twice, so it is repainted once per refresh.
        if (!views.contains(v)) {
            views.add(v);
        }
    }

    void removeView(final Graph2DViewHandle v) {
        views.remove(v);
    }

    public Graph2DViewHandle getCurrentView() {
        // The first view registered, or null when no view shows the graph.
        return views.isEmpty() ? null : (Graph2DViewHandle) views.get(0);
    }

    private void fire(final byte type, final Object data) {
        final GraphEvent ev = new GraphEvent(this, type, data);
        // Iterates a copy, so a listener may add or remove listeners while it handles the event.
        for (Object l : graphListeners.toArray()) {
            ((GraphListener) l).onGraphEvent(ev);
        }
    }

    private void fireSelection(final Object subject) {
        final GraphSelectionEvent ev = new GraphSelectionEvent(this, subject);
        // Iterates a copy, so a listener may add or remove listeners while it handles the event.
        for (Object l : selectionListeners.toArray()) {
            ((Graph2DSelectionListener) l).onGraph2DSelectionEvent(ev);
        }
    }

    /**
     * The area the graph covers, what a view shows of it at most.
     */
    public Rectangle getViewBounds() {
        return getBoundingBox();
    }

    /**
     * A node drawn by the realizer given.
     */
    public NodeHandle createNode(final NodeRealizerImplHandle r) {
        final NodeHandle n = super.createNode();
        r.node = n;
        realizers.put(n, r);
        fire((byte) 0, n);
        return n;
    }

    // Used by the hierarchy tree's comparators (app.graph.tree).
    public String getNodeName(final NodeHandle n) {
        return getRealizer(n).getLabelText();
    }

    /**
     * A copy of the graph given: its nodes and edges with copies of their realizers.
     */
    public GraphView(final GraphView original) {
        // Field initializers run before this body, so the maps and lists exist when the copier
        // builds nodes and edges.
        new app.util.GraphCopier(new CopyingGraphFactory()).copy(original, original.nodes(), this);
    }

    /**
     * An edge drawn by the realizer given.
     */
    public Edge2 createEdge(final NodeHandle source, final NodeHandle target, final EdgeRealizerHandle r) {
        final Edge2 e = createEdge(source, target);
        // Replaces any realizer the edge has, without firing an event.
        setRealizer(e, r);
        return e;
    }
    // node labels: their property changes told to listeners and the views, a label taken off its node
    private final java.beans.PropertyChangeSupport labelChanges = new java.beans.PropertyChangeSupport(this);

    public void addPropertyChangeListener(final java.beans.PropertyChangeListener l) {
        labelChanges.addPropertyChangeListener(l);
    }

    public void firePropertyChange(final Object source, final String name, final Object oldValue, final Object newValue) {
        // PropertyChangeSupport tells no one when old and new values are equal and not null, yet
        // the views are repainted either way.
        labelChanges.firePropertyChange(new java.beans.PropertyChangeEvent(source, name, oldValue, newValue));
        refresh();
    }

    public void removeLabel(final NodeLabelHandle label) {
        if (label.getParent() != null) {
            label.getParent().removeLabel(label);
        }
    }

    public NodeRealizerImplHandle getNodeRealizer(final NodeHandle n) {
        return getRealizer(n);
    }

    public EdgeRealizerHandle getEdgeRealizer(final Edge2 e) {
        return getRealizer(e);
    }

    EdgeRealizerHandle painterFor(final Object e) {
        return getRealizer((Edge2) e);
    }

    Rectangle updateBounds() {
        return getBoundingBox();
    }

    /**
     * The topmost node whose box holds the point, or null.
     */
    NodeHandle nodeAt(final double x, final double y) {
        return new HitInfoHandle(this, nodes(), x, y, true).getHitNode();
    }

    private final ArrayList layers = new ArrayList();
    private final ArrayList overlayGraphs = new ArrayList();

    /**
     * Adds a pass this graph is painted in when it is shown as an overlay graph.
     */
    void add(final ViewLayer layer) {
        layers.add(layer);
    }

    /**
     * Shows the given graph over this one in its views, until it is removed.
     */
    public void addOverlayGraph(final GraphView overlay) {
        overlayGraphs.add(overlay);
        refresh();
    }

    public void removeOverlayGraph(final GraphView overlay) {
        overlayGraphs.remove(overlay);
        refresh();
    }

    /**
     * Paints the overlay graphs, each pass by pass.
     */
    void paintOverlayGraphs(final java.awt.Graphics2D g) {
        for (Object o : overlayGraphs.toArray()) {
            for (Object l : ((GraphView) o).layers) {
                ((ViewLayer) l).paint(g, (ViewPaintable) o);
            }
        }
    }

    // group hierarchy: the view of each node (insets, alignment) and data maps under the callers' name
    private final HashMap nodeViews = new HashMap();

    public app.graph.tree.NodeView nodeViewOf(final NodeHandle n) {
        // Made on first use and kept for the node.
        return (app.graph.tree.NodeView) nodeViews.computeIfAbsent(n, k -> new app.graph.tree.NodeView(this, n));
    }

    public void putDataMap(final Object key, final app.reflect.DataMap map) {
        addDataMap(key, map);
    }

    /**
     * Shows the edges anew after their ends have changed.
     */
    public void updateEdgeSet(final EdgeCursor edges) {
        // Moves the cursor to its end; rewind it before reading it again.
        for (; edges.ok(); edges.next()) {
            getRealizer(edges.edge()).invalidate();
        }
    }

    /**
     * The element an overlay graph of one edge and its node shows: its first edge, or null.
     */
    Edge2 currentEdge() {
        return firstEdge();
    }

    NodeHandle currentNode() {
        return firstNode();
    }

    NodeRealizerImplHandle nodeRealizer(final NodeHandle n) {
        return getRealizer(n);
    }

    /**
     * The world area the current view shows, or the graph's box when no view shows it.
     */
    public Rectangle getVisibleRect() {
        // Falls back to the graph's box when no view shows the graph.
        return getCurrentView() != null ? getCurrentView().getVisibleRect() : getBoundingBox();
    }

    /**
     * Takes the component off the views showing this graph.
     */
    public void release(final java.awt.Component c) {
        for (Object v : views) {
            ((Graph2DViewHandle) v).remove(c);
            ((Graph2DViewHandle) v).repaint();
        }
    }

    // --- listeners attached through the graph core (LabelListener) ---

    public void attach(final GraphListener listener) {
        addGraphListener(listener);
    }
}
