package app.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

/**
 * The editing mode a view hands its mouse events to while it is active: a press on a node selects
 * it (shift adds to the selection) and a drag moves the selected nodes with the members of
 * selected groups; a press on an edge selects
 * the edge; a drag on the empty canvas draws a selection rectangle and selects the nodes inside.
 * A press near an edge's control point selects it and a drag moves it; a double click on an edge
 * puts a new control point there, and on a node it edits the node's text in place.
 */
public class EditMode extends MouseAdapter {
    protected Graph2DViewHandle view;
    private boolean suspended;
    private SelectionRectangle band;
    private double startX;
    private double startY;
    private double lastX;
    private double lastY;
    private boolean moving;
    private ControlPoint bend;
    private InlineEditor textEditor;
    private boolean backedUp;
    private SnapGuideModel snapping;
    private SnapGuideLayer guides;

    public void setActiveView(final Graph2DViewHandle view) {
        if (view != this.view) {
            // An inline editor belongs to one view; another view gets a new one when first needed.
            textEditor = null;
        }
        this.view = view;
    }

    public Graph2DViewHandle getActiveView() {
        return view;
    }

    public void setSuspended(final boolean suspended) {
        this.suspended = suspended;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void mousePressed(final MouseEvent e) {
        // Items from the provider take the event before selection and moving.
        if (toItem(e)) {
            return;
        }
        final GraphView graph = view.getGraph();
        // All positions from here on are world coordinates.
        startX = lastX = view.toWorldX(e.getX());
        startY = lastY = view.toWorldY(e.getY());
        final HitInfoHandle hit = view.hitInfoAt(startX, startY, 1, true);
        // A control point under the press goes before nodes and edges.
        bend = bendAt(graph, startX, startY);
        // Each press starts without a backup; the first drag makes one.
        backedUp = false;
        if (bend == null && e.getClickCount() == 2 && hit.getHitEdge() != null) {
            // The backup comes before the bend goes in, and the realizer is read after it;
            // backedUp keeps the drag from backing up again.
            graph.backupRealizers(edgeCursor(hit.getHitEdge()));
            bend = graph.getRealizer(hit.getHitEdge()).insertBend(startX, startY);
            backedUp = true;
        }
        if (bend != null) {
            // Selecting a control point clears every other selection.
            graph.unselectAll();
            bend.setSelected(true);
        } else if (hit.hasNodes() && e.getClickCount() == 2) {
            if (textEditor == null) {
                textEditor = new InlineEditor(view);
            }
            textEditor.edit(hit.getHitNode());
        } else if (hit.hasNodes()) {
            final NodeHandle n = hit.getHitNode();
            // Pressing a selected node keeps the selection, so the whole selection can be dragged.
            if (!graph.isSelected(n)) {
                if (!e.isShiftDown()) {
                    graph.unselectAll();
                }
                graph.setSelected(n, true);
            }
            moving = true;
            // Guides for the nodes to be moved are shown until the release.
            snapping = SnapGuideModel.forMove(view, movedNodes(graph));
            guides = new SnapGuideLayer(snapping);
            view.addPaintable(guides);
        } else {
            // Shift keeps the selection on an edge or the empty canvas too.
            if (!e.isShiftDown()) {
                graph.unselectAll();
            }
            if (hit.getHitEdge() != null) {
                graph.setSelected(hit.getHitEdge(), true);
            } else {
                band = new SelectionRectangle();
                // The band starts at the press with no size.
                band.updateRect(startX, startY, 0, 0);
                view.addPaintable(band);
            }
        }
        graph.refresh();
    }

    public void mouseDragged(final MouseEvent e) {
        if (toItem(e)) {
            return;
        }
        double x = view.toWorldX(e.getX());
        double y = view.toWorldY(e.getY());
        // Only node moves snap; control points follow the mouse.
        if (moving && bend == null) {
            // the first moved node's centre snaps; the mouse point follows it
            final app.geom.Point2 o = SnapGuideModel.getOrigin(snapping);
            // E.g. origin (100,100), press at (110,110), mouse at (123,110) asks for (113,100);
            // snapped to (115,100), the mouse point becomes (125,110).
            final java.awt.geom.Point2D.Double p = snapping.snap(o.x + x - startX, o.y + y - startY);
            x = startX + p.x - o.x;
            y = startY + p.y - o.y;
        }
        final GraphView graph = view.getGraph();
        if (!backedUp && bend != null) {
            // the edge gets a copy of its realizer, which the drag changes
            final int i = bend.getOwner().indexOf(bend);
            graph.backupRealizers(edgeCursor(bend.getModel()));
            bend = graph.getRealizer(bend.getModel()).getBend(i);
            bend.setSelected(true);
        } else if (!backedUp && moving) {
            // Moved nodes are backed up on the first drag only.
            graph.backupRealizers(movedNodes(graph).nodes());
        }
        backedUp = true;
        if (bend != null) {
            bend.setPosition(x, y);
        } else if (moving) {
            for (NodeCursorHandle c = movedNodes(graph).nodes(); c.ok(); c.next()) {
                final NodeRealizerImplHandle r = graph.getRealizer(c.node());
                // Moves by the step since the last drag event, not since the press.
                r.setLocation(r.getX() + x - lastX, r.getY() + y - lastY);
            }
            graph.refresh();
        } else if (band != null) {
            // min and abs keep the size positive when dragging up or left.
            band.updateRect(Math.min(x, startX), Math.min(y, startY), Math.abs(x - startX),
                    Math.abs(y - startY));
            view.repaint();
        }
        lastX = x;
        lastY = y;
    }

    public void mouseReleased(final MouseEvent e) {
        if (toItem(e)) {
            return;
        }
        if (band != null) {
            final GraphView graph = view.getGraph();
            final Rectangle2D r = SelectionRectangle.getRect(band);
            for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
                // Only nodes wholly inside are selected, added to what is already selected.
                if (r.contains(graph.getRealizer(c.node()).getBounds())) {
                    graph.setSelected(c.node(), true);
                }
            }
            view.removePaintable(band);
            band = null;
            graph.refresh();
        }
        if (guides != null) {
            view.removePaintable(guides);
            guides = null;
        }
        // Reset on every release, clicks without a drag too.
        moving = false;
        bend = null;
    }

    /**
     * The selected nodes with the members of selected groups, each once.
     */
    private static NodeList2 movedNodes(final GraphView graph) {
        final NodeList2 moved = new NodeList2();
        for (NodeCursorHandle c = graph.nodesInPaintOrder(); c.ok(); c.next()) {
            NodeHandle n = c.node();
            // A node moves when it or any group above it is selected, e.g. a member of a selected
            // group; each node comes once from the cursor.
            while (n != null && !graph.isSelected(n)) {
                n = graph.getGroupModel() == null ? null : graph.getGroupModel().getParentNode(n);
            }
            if (n != null) {
                moved.add(c.node());
            }
        }
        return moved;
    }

    private static EdgeCursor edgeCursor(final Edge2 e) {
        final NodeSet l = new NodeSet();
        // Wraps the one edge in a cursor for backupRealizers.
        l.add(e);
        return l.edges();
    }

    /**
     * The control point of an edge near the world point, if any.
     */
    private static ControlPoint bendAt(final GraphView graph, final double x, final double y) {
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            // The first control point found, in edge order, wins.
            final ControlPoint p = graph.getRealizer(c.edge()).bendAt(x, y);
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    private GenericMouseInputEditorProviderDelegate itemProvider;
    private GraphItem item;

    /**
     * Pointer events on the items the provider returns (e.g. a tool dispatcher's handles) go to
     * those items instead of selecting and moving.
     */
    public void setItemProvider(final GenericMouseInputEditorProviderDelegate provider) {
        itemProvider = provider;
    }

    public void mouseMoved(final MouseEvent e) {
        // With a provider, moving off every item resets the pointer shape.
        if (!toItem(e) && itemProvider != null) {
            view.setCursor(java.awt.Cursor.getDefaultCursor());
        }
    }

    /**
     * Hands the event to the item under a press or move, and later drags and the release to the
     * item of the press; true when an item took a press, drag or release.
     */
    private boolean toItem(final MouseEvent e) {
        if (itemProvider == null) {
            return false;
        }
        final double x = view.toWorldX(e.getX());
        final double y = view.toWorldY(e.getY());
        if (e.getID() == MouseEvent.MOUSE_PRESSED || e.getID() == MouseEvent.MOUSE_MOVED) {
            final HitInfoHandle hit = view.hitInfoAt(x, y, 1, true);
            // An item is picked only on a press or move, and only over a node; drags and the
            // release then go to that item.
            item = hit.hasNodes() ? itemProvider.createItem(view.getGraph().getRealizer(hit.getHitNode()), view, x, y, hit) : null;
        }
        if (item == null) {
            return false;
        }
        // Every event taken, not only presses, goes through dispatchPress.
        item.dispatchPress(new PointerEvent(e, x, y));
        if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            // The release ends the item's hold; the next press or move picks again.
            item = null;
        }
        return true;
    }
}
