package app.editor;

import java.awt.Color;
import java.awt.geom.Ellipse2D;

/**
 * The mark of the place a dragged node would be dropped at.
 */
class DropSettings {
    /**
     * The mark at (x, y) is a circle 10 units across centred there.
     */
    private static final double RADIUS = 5;

    Paintable createIndicator() {
        // Starts empty; updateIndicator gives it its size and place.
        return new ShapeDecoration(new Ellipse2D.Double(0, 0, 0, 0), null, Color.blue);
    }

    /**
     * Puts the indicator at (x, y).
     */
    void updateIndicator(final Graph2DViewHandle view, final double x, final double y, final Paintable indicator) {
        ((ShapeDecoration) indicator).setShape(new Ellipse2D.Double(x - RADIUS, y - RADIUS, 2 * RADIUS, 2 * RADIUS));
    }

    boolean isActive() {
        // Always active.
        return true;
    }
}
