package app.editor;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * The marks guides put on the points they align with.
 */
final class Markers {
    private Markers() {
    }

    /**
     * A small circle around (x, y).
     */
    static void drawMarker(final Graphics2D g, final double x, final double y) {
        // An 8 by 8 box at (x - 4, y - 4) gives a circle of radius 4 centred on (x, y).
        g.draw(new Ellipse2D.Double(x - 4, y - 4, 8, 8));
    }
}
