package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Adapts a Paintable as a Renderable; the surface and the full paint both draw the same output.
 */
class DrawableAdapter implements Renderable {

    DrawableAdapter(Paintable paramDrawable) {
        this.drawable = paramDrawable;
    }

    @Override
    public void paintSurface(Graphics2D paramGraphics2D) {
        this.drawable.paint(paramGraphics2D);
    }

    @Override
    public void paint(Graphics2D paramGraphics2D) {
        this.drawable.paint(paramGraphics2D);
    }

    @Override
    public Rectangle getBounds() {
        return this.drawable.getBounds();
    }

    private final Paintable drawable;
}
