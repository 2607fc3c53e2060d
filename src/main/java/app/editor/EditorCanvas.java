/*
 * Keeps an editor's overlay state (whether it is active, which handle the pointer is over and
 * which node has focus) and draws blue dashed outlines for it. Each setter stores its value and
 * then repaints the view, so the new state shows at once. The static getters read the state back,
 * and the drawOverlay methods outline a handle or a node realizer.
 */
package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import app.geom.Listener;
import app.reflect.NodeHandle;

/**
 * The marks an editor draws over a view's graph while active: a focus node and the handle the
 * pointer hovers, each outlined by a dashed line (OverlayLayer paints them).
 */
class EditorCanvas {
    private final Graph2DViewHandle view;
    private boolean active;
    private boolean hovering;
    private CanvasHandle hoverHandle;
    private NodeHandle focusNode;

    EditorCanvas(final Graph2DViewHandle view) {
        this.view = view;
    }

    static boolean isActive(final EditorCanvas canvas) {
        return canvas.active;
    }

    static CanvasHandle getHoverHandle(final EditorCanvas canvas) {
        return canvas.hoverHandle;
    }

    static NodeHandle getFocusNode(final EditorCanvas canvas) {
        return canvas.focusNode;
    }

    void setActive(final boolean active) {
        this.active = active;
        view.repaint();
    }

    /**
     * The handle under the pointer; null when the pointer left it.
     */
    void setHoverHandle(final CanvasHandle handle) {
        hoverHandle = handle;
        // The hovering flag follows the handle, so passing null clears both the handle and the
        // flag.
        hovering = handle != null;
        view.repaint();
    }

    boolean isHovering() {
        return hovering;
    }

    void setFocusNode(final NodeHandle node) {
        focusNode = node;
        view.repaint();
    }

    GraphView getView() {
        return view.getGraph();
    }

    Shape shapeOf(final NodeRealizerImplHandle realizer) {
        final Rectangle2D b = realizer.getBounds();
        // Grows the bounds by 2 on every side so the outline sits outside the node's border. For
        // example, bounds (10, 20, 60, 30) become (8, 18, 64, 34).
        return new Rectangle2D.Double(b.getX() - 2, b.getY() - 2, b.getWidth() + 4, b.getHeight() + 4);
    }

    void drawOverlay(final Graphics2D g, final CanvasHandle handle) {
        final Listener b = handle.getBounds();
        draw(g, new Rectangle2D.Double(b.x, b.y, b.width, b.height));
    }

    void drawOverlay(final Graphics2D g, final NodeRealizerImplHandle realizer) {
        draw(g, shapeOf(realizer));
    }

    private void draw(final Graphics2D g, final Shape shape) {
        // Draws on a copy of the graphics so the colour and stroke set here do not carry over to
        // the caller's graphics; the copy is disposed after drawing.
        final Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(Color.blue);
        // Dividing by the zoom keeps the line the same on screen. At zoom 2 the width is 0.5 units
        // and the dash is 1.5 units, which gives 1 and 3 pixels.
        g2.setStroke(new BasicStroke((float) (1 / view.getZoom()), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
                10, new float[] {(float) (3 / view.getZoom())}, 0));
        g2.draw(shape);
        g2.dispose();
    }
}
