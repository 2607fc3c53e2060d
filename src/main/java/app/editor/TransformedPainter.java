/*
 * Paints a Paintable in a frame anchored at the view origin and shrunk by the view's zoom, so a
 * content point p lands at origin + p / zoom; e.g. zoom 2 and origin (100, 50) put content point
 * (40, 20) at (120, 60). getBounds maps the content bounds through the same transform, while paint
 * uses a transform from the GraphicsContext instead when one is present. Subclasses can override
 * paintContent and getContentBounds to change what is painted and measured.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class TransformedPainter implements Paintable {
    protected Graph2DViewHandle view;
    protected Paintable content;

    public TransformedPainter(final Graph2DViewHandle view, final Paintable content) {
        this.view = view;
        this.content = content;
    }

    public Rectangle getBounds() {
        final Rectangle rectangle = this.getContentBounds();
        final Point2D origin = view.getViewOrigin();
        // Dividing by zoom keeps the content the same size on screen as the view zooms.
        final double scale = 1.0 / view.getZoom();
        final AffineTransform affineTransform = new AffineTransform();
        affineTransform.translate(origin.getX(), origin.getY());
        affineTransform.scale(scale, scale);
        return affineTransform.createTransformedShape(rectangle).getBounds();
    }

    public void paint(final Graphics2D graphics2D) {
        // The caller's transform is saved and restored on every path, so the adjustment never
        // reaches later painting.
        final AffineTransform transform = graphics2D.getTransform();
        // a transform supplied by the paint context takes precedence over the view's own
        final GraphicsContext context = GraphicsContext.get(graphics2D);
        if (context != null && context.getTransform() != null) {
            graphics2D.setTransform(context.getTransform());
            if (!NodeRealizerImplHandle.fallThrough) {
                this.paintContent(graphics2D);
                graphics2D.setTransform(transform);
                return;
            }
        }
        final Point2D origin = view.getViewOrigin();
        final double scale = 1.0 / view.getZoom();
        graphics2D.translate(origin.getX(), origin.getY());
        graphics2D.scale(scale, scale);
        this.paintContent(graphics2D);
        graphics2D.setTransform(transform);
    }

    protected void paintContent(final Graphics2D graphics2D) {
        content.paint(graphics2D);
    }

    protected Rectangle getContentBounds() {
        return content.getBounds();
    }
}
