/*
 * Resizes a node by dragging its lower right corner. A press inside the corner square is accepted,
 * start backs up the node's realizer, each drag sets the node's size, and the release ends the
 * resize and tells the end listener.
 */
package app.editor;

import java.awt.Cursor;

import app.reflect.NodeList2;

/**
 * The handle at the lower right corner of a node: a press there and a drag resize the node, the
 * old size kept for undo.
 */
public class ResizeHandle implements InteractionHandler {
    /**
     * The handle's side in view pixels.
     */
    private static final double SIZE = 8;
    private Graph2DViewHandle view;
    private NodeRealizerImplHandle node;
    private HandlerEndListener listener;
    private boolean running;

    public void handleInteraction(final Graph2DViewHandle view, final InteractionContext tool,
            final NodeRealizerImplHandle node) {
        // Kept fixed while a resize runs, so a node offered mid-drag does not take over.
        if (!running) {
            this.view = view;
            this.node = node;
        }
    }

    public boolean hitTest(final double x, final double y) {
        if (node == null || view == null) {
            return false;
        }
        // At zoom 2 the 8-pixel square spans 4 world units, so a node with right edge 100 is hit
        // for x from 96 to 100.
        final double d = SIZE / view.getZoom();
        final double right = node.getX() + node.getWidth();
        final double bottom = node.getY() + node.getHeight();
        return x <= right && x >= right - d && y <= bottom && y >= bottom - d;
    }

    public Cursor cursorFor(final CursorRegion region) {
        return Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR);
    }

    public boolean handlePress(final PointerEvent event) {
        return event.getType() == java.awt.event.MouseEvent.MOUSE_PRESSED && hitTest(event.getX(), event.getY());
    }

    public void attach(final HandlerEndListener listener) {
        this.listener = listener;
    }

    public void start() {
        running = true;
        final NodeList2 nodes = new NodeList2();
        nodes.add(node.getNode());
        view.getGraph().backupRealizers(nodes.nodes());
        // Fetched again after the backup, so the drag resizes the realizer the graph now holds for
        // the node.
        node = view.getGraph().getRealizer(node.getNode());
    }

    public boolean isRunning() {
        return running;
    }

    public void cancel() {
        running = false;
    }

    public void onEvent(final PointerEvent event) {
        if (event.getType() == java.awt.event.MouseEvent.MOUSE_DRAGGED) {
            // Width and height never go below 10: dragging to x 40 on a node at x 50 gives width
            // 10.
            node.setSize(Math.max(10, event.getX() - node.getX()), Math.max(10, event.getY() - node.getY()));
            view.getGraph().refresh();
        } else if (event.getType() == java.awt.event.MouseEvent.MOUSE_RELEASED) {
            running = false;
            listener.finished();
        }
    }
}
