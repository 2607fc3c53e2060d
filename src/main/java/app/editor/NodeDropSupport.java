package app.editor;

import java.awt.GraphicsEnvironment;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

import app.geom.Point2;
import app.reflect.NodeHandle;

/**
 * Lets nodes be dropped onto a view: a drag carrying a node realizer shows a preview copy under
 * the mouse that snaps as a moved node does, and the drop puts a copy of the realizer into the
 * view's graph there. Drags of other flavours go to the listeners registered for them.
 */
class NodeDropSupport {
    /**
     * Both flavours use the class as their representation; the second argument is only a
     * presentable name.
     */
    private static final DataFlavor REALIZER_FLAVOR =
            new DataFlavor(NodeRealizerImplHandle.class, "Node realizer");
    private static final DataFlavor GRAPH_FLAVOR = new DataFlavor(GraphView.class, "Graph");
    boolean previewEnabled = true;
    boolean snappingEnabled = true;
    private final DropSettings settings = new DropSettings();
    private final SnapContext snapContext = new SnapContext();
    private final DropHandler3 realizerHandler = new FlavorDropHandler(REALIZER_FLAVOR);
    private final DropHandler3 graphHandler = new FlavorDropHandler(GRAPH_FLAVOR);
    private final DelegatingDropListener listener = new DelegatingDropListener(this);
    private DropTargetListener active;

    NodeDropSupport(final Graph2DViewHandle view) {
        listener.register(REALIZER_FLAVOR, new DropHandler2(this, view));
        listener.register(GRAPH_FLAVOR, new DropHandler(this, view));
        // In a headless environment a DropTarget cannot be made (its constructor throws
        // HeadlessException), so the view then takes no drops.
        if (!GraphicsEnvironment.isHeadless()) {
            // The DropTarget binds itself to the view, so no reference is kept here.
            new DropTarget(view, listener);
        }
    }

    DelegatingDropListener getDropListener() {
        return listener;
    }

    DropSettings getSettings() {
        return settings;
    }

    boolean isIndicatorEnabled() {
        return true;
    }

    /**
     * Puts a copy of the realizer into the view's graph, centred at (x, y), and selects it.
     */
    boolean dropRealizer(final Graph2DViewHandle view, final NodeRealizerImplHandle realizer, final double x,
            final double y) {
        final GraphView graph = view.getGraph();
        // A copy goes in, so the dragged realizer is not bound to the new node and can be dropped
        // again.
        final NodeRealizerImplHandle copy = realizer.createCopy();
        copy.setCenter(x, y);
        final NodeHandle n = graph.createNode(copy);
        // Only the new node is left selected.
        graph.unselectAll();
        graph.setSelected(n, true);
        return true;
    }

    void dropCompleted(final Graph2DViewHandle view) {
        view.getGraph().refresh();
    }

    static SnapContext getSnapContext(final NodeDropSupport s) {
        return s.snapContext;
    }

    static DropHandler3 getRealizerHandler(final NodeDropSupport s) {
        return s.realizerHandler;
    }

    static DropHandler3 getGraphHandler(final NodeDropSupport s) {
        return s.graphHandler;
    }

    static DataFlavor getRealizerFlavor() {
        return REALIZER_FLAVOR;
    }

    static DataFlavor getGraphFlavor() {
        return GRAPH_FLAVOR;
    }

    static DropTargetListener getActiveDropListener(final NodeDropSupport s) {
        return s.active;
    }

    static void setActiveDropListener(final NodeDropSupport s, final DropTargetListener l) {
        s.active = l;
    }

    /**
     * Whether drops on the view go where the mouse is rather than where the preview snapped to.
     */
    static boolean isRawLocationMode(final Graph2DViewHandle view) {
        // Only a Boolean TRUE client property turns this on. An unset or other value means off.
        return Boolean.TRUE.equals(view.getClientProperty("NodeDropSupport.RawLocation"));
    }

    static void setRawDropLocation(final Graph2DViewHandle view, final Point2 p) {
        view.putClientProperty("NodeDropSupport.RawDropLocation", p);
    }

    // the realizer a drag started here carries; DragEndHandler clears it when that drag ends
    private NodeRealizerImplHandle draggedRealizer;

    static NodeRealizerImplHandle getDraggedRealizer(final NodeDropSupport s) {
        return s.draggedRealizer;
    }

    static void setDraggedRealizer(final NodeDropSupport s, final NodeRealizerImplHandle r) {
        s.draggedRealizer = r;
    }

    // the flavours this support takes, as NodeDropTarget asks for them
    static DataFlavor[] flavors() {
        // The order matters: readTransfer takes the realizer flavour before the graph flavour when
        // both are offered. Each call makes a new array.
        return new DataFlavor[] {REALIZER_FLAVOR, GRAPH_FLAVOR};
    }

    static boolean accepts(final java.awt.dnd.DropTargetDragEvent e, final DataFlavor[] flavors) {
        // True when the drag offers at least one of the given flavours.
        return !java.util.Collections.disjoint(e.getCurrentDataFlavorsAsList(), java.util.Arrays.asList(flavors));
    }

    static boolean accepts(final java.awt.dnd.DropTargetDropEvent e, final DataFlavor[] flavors) {
        return !java.util.Collections.disjoint(e.getCurrentDataFlavorsAsList(), java.util.Arrays.asList(flavors));
    }

    /**
     * The data in the first of the flavours that the transferable has, or null.
     */
    Object readTransfer(final java.awt.datatransfer.Transferable t) {
        for (DataFlavor f : flavors()) {
            if (t.isDataFlavorSupported(f)) {
                try {
                    // A failing read gives null, as does a transferable with none of the flavours.
                    // Later flavours are not tried after a failure.
                    return t.getTransferData(f);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    // dropping a graph (DropHandler): the group node under the pointer is outlined, and takes the copies
    private final Feedback feedback = new Feedback(new NodeDropTarget(this, null));

    boolean isActive() {
        return isIndicatorEnabled();
    }

    Feedback findFeedback(final Graph2DViewHandle view) {
        return feedback;
    }

    /**
     * Puts copies of the graph's nodes and edges into the view's graph, their box centred at
     * (x, y), and selects them; dropped onto a group node, they go into that group.
     */
    boolean tryDrop(final Graph2DViewHandle view, final GraphView data, final double x, final double y) {
        // Null or empty data is refused, and the view's graph is left unchanged.
        if (data == null || data.isEmpty()) {
            return false;
        }
        final GraphView graph = view.getGraph();
        // The node under the drop point is found before any copies are added, so a copy is never
        // taken for the target group.
        final NodeHandle group = view.hitInfoAt(x, y, 1, true).getNode();
        final java.awt.Rectangle box = data.getBoundingBox();
        final app.reflect.NodeList2 added = new app.reflect.NodeList2();
        // Only the copies end up selected.
        graph.unselectAll();
        new app.util.GraphCopier(new CopyingGraphFactory()) {
            protected void routeEdge(final NodeHandle node, final NodeHandle copy) {
                final NodeRealizerImplHandle r = graph.getRealizer(copy);
                // Shifts each copy so the data's box centre lands on (x, y), e.g. box centre (50,
                // 50) and drop at (200, 100) move a node at (40, 30) to (190, 80).
                r.setLocation(r.getX() - box.getCenterX() + x, r.getY() - box.getCenterY() + y);
                added.add(copy);
                graph.setSelected(copy, true);
            }
        }.copy(data, data.nodes(), graph);
        // The copies go into the group only if the drop target accepts that node at the point.
        // Otherwise they stay where the copier put them.
        if (group != null && ((NodeDropTarget) feedback.getTarget()).acceptSourceNode(group, x, y)) {
            graph.getTreeModel().moveToGroup(added, group);
        }
        return true;
    }
}
