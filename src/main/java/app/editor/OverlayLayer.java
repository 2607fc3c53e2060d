/*
 * A GraphView that also serves as a Paintable overlay for an EditorCanvas. paint draws the painter
 * for the current edge and then, while the canvas is active, the overlay for the hovered handle or
 * for the focused node's realizer. getBounds starts from updateBounds and widens the rectangle to
 * cover the focus node's shape and the hover handle's box, so the reported area spans what paint
 * can draw.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.geom.Listener;

class OverlayLayer extends GraphView implements Paintable {
    private final EditorCanvas canvas;

    OverlayLayer(EditorCanvas canvas) {
        this.canvas = canvas;
    }

    public void paint(Graphics2D g) {
        painterFor(currentEdge()).paint(g);
        if (EditorCanvas.isActive(canvas)) {
            // A hovered handle takes precedence: after drawing it, paint returns before the
            // focus-node overlay unless NodeRealizerImplHandle.FLAG is set.
            if (canvas.isHovering() && EditorCanvas.getHoverHandle(canvas) != null) {

                canvas.drawOverlay(g, EditorCanvas.getHoverHandle(canvas));
                if (!NodeRealizerImplHandle.FLAG) return;
            }
            if (EditorCanvas.getFocusNode(canvas) != null) {

                canvas.drawOverlay(
                        g,
                        canvas.getView().getRealizer(EditorCanvas.getFocusNode(canvas)));
            }
        }
    }

    public Rectangle getBounds() {

        Rectangle bounds = updateBounds();

        if (EditorCanvas.isActive(canvas)) {
            if (EditorCanvas.getFocusNode(canvas) != null) {
                NodeRealizerImplHandle focusRealizer = canvas.getView()
                        .getRealizer(EditorCanvas.getFocusNode(canvas));
                // Rectangle.union returns a new rectangle, so the result must be reassigned to
                // bounds rather than expected to change bounds in place.
                bounds = bounds.union(canvas.shapeOf(focusRealizer).getBounds()).getBounds();
            }

            if (canvas.isHovering() && EditorCanvas.getHoverHandle(canvas) != null) {

                Listener handleBounds = EditorCanvas.getHoverHandle(canvas)
                        .getBounds();
                // Adding both opposite corners grows bounds to enclose the handle's x, y, width
                // and height box.
                bounds.add(handleBounds.x(), handleBounds.y());
                bounds.add(handleBounds.x() + handleBounds.width(), handleBounds.y() + handleBounds.height());
            }
        }
        return bounds;
    }
}
