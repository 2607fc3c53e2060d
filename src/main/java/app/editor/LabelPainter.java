package app.editor;

import java.awt.Graphics2D;

/**
 * Writes a measured width and height next to a point.
 */
class LabelPainter {
    static final LabelPainter DEFAULT = new LabelPainter();

    /**
     * Writes "width x height" just right of and below (x, y).
     */
    void draw(final Graphics2D g, final double x, final double y, final double width, final double height) {
        // Sizes are rounded: 40.6 by 20.2 prints "41 x 20", placed 6 to the right of and 14 below
        // (x, y).
        g.drawString(Math.round(width) + " x " + Math.round(height), (float) x + 6, (float) y + 14);
    }
}
