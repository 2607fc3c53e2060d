package app.editor;

import java.awt.Graphics2D;

/**
 * A paintable with a selected look and a surface pass; both default to the plain paint.
 */
interface Renderable extends Paintable {
    /**
     * Override for a look of its own; otherwise paint is used.
     */
    default void paintSelected(Graphics2D g) {
        paint(g);
    }

    default void paintSurface(Graphics2D g) {
        paint(g);
    }
}
