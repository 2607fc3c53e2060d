/*
 * Adapts a Paintable to Renderable: paintSurface and paint both call the drawable's paint, and
 * getBounds returns the drawable's bounds.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class DrawableAdapter implements Renderable {

    DrawableAdapter(Paintable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void paintSurface(Graphics2D g) {
        this.drawable.paint(g);
    }

    @Override
    public void paint(Graphics2D g) {
        this.drawable.paint(g);
    }

    @Override
    public Rectangle getBounds() {
        return this.drawable.getBounds();
    }

    private final Paintable drawable;
}
