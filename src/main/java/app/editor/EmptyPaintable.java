package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The guide of a constraint that shows nothing: paints nothing and covers no area.
 */
class EmptyPaintable implements Paintable {
    public void paint(final Graphics2D g) {
    }

    /**
     * Width and height of -1 make a rectangle that AWT treats as nonexistent: a union with it
     * gives the other rectangle. An empty 0 x 0 rectangle would pull in the origin.
     */
    public Rectangle getBounds() {
        return new Rectangle(0, 0, -1, -1);
    }
}
