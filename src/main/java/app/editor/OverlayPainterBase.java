package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * Paints a region shape over the view: its fill, its stroke or its bare outline, as the subclass
 * chooses. With no shape, nothing is painted.
 */
abstract class OverlayPainterBase implements Paintable {
    /**
     * Null means nothing is painted; paint calls the subclass only when a shape is set.
     */
    private Shape shape;
    private final Color fillColor = new Color(0, 0, 255, 40);
    private final Color lineColor = Color.blue;
    private Stroke stroke = new BasicStroke(2);

    abstract void paintOverlays(Graphics2D gc);

    void setShape(final Shape shape) {
        this.shape = shape;
    }

    public void paint(final Graphics2D gc) {
        if (shape != null) {
            paintOverlays(gc);
        }
    }

    public Rectangle getBounds() {
        if (shape == null) {
            // Negative width and height make an empty rectangle when there is no shape.
            return new Rectangle(0, 0, -1, -1);
        }
        final Rectangle r = shape.getBounds();
        // Grown by 2 on each side so the outer half of the 2-wide stroke lies inside.
        r.grow(2, 2);
        return r;
    }

    void paintFill(final Graphics2D gc) {
        gc.setColor(fillColor);
        gc.fill(shape);
    }

    /**
     * The shape drawn with the painter's stroke.
     */
    void paintStroke(final Graphics2D gc) {
        final Stroke s = gc.getStroke();
        gc.setStroke(stroke);
        gc.setColor(lineColor);
        gc.draw(shape);
        // The caller's stroke is put back; fill and outline never change it.
        gc.setStroke(s);
    }

    /**
     * The border alone, one unit wide.
     */
    void paintOutline(final Graphics2D gc) {
        gc.setColor(lineColor);
        gc.draw(shape);
    }
}
