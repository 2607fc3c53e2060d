package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A layer of rectangles painted by one box renderer with its options.
 */
class ShapeLayer {
    private final BoxRenderer renderer;

    ShapeLayer(final BoxRenderer renderer) {
        this.renderer = renderer;
    }

    static BoxRenderer getRenderer(final ShapeLayer layer) {
        return layer.renderer;
    }

    /**
     * Paints boxes: outlined, filled when the options are a colour; the scale thins the outline.
     */
    static class BoxRenderer {
        Object options;

        void paintBox(final Graphics2D g, final int x, final int y, final int w, final int h, final double scale,
                final Object options) {
            // Any other options, null included, leave the box unfilled.
            if (options instanceof java.awt.Color) {
                g.setColor((java.awt.Color) options);
                g.fill(new Rectangle(x, y, w, h));
            }
            // The outline thins as the scale grows: scale 4 gives width 0.25. A zero or negative
            // scale falls back to width 1.
            g.setStroke(new java.awt.BasicStroke((float) (scale > 0 ? 1 / scale : 1)));
            // The outline is always black and drawn after the fill, so it stays on top.
            g.setColor(java.awt.Color.black);
            g.draw(new Rectangle(x, y, w, h));
        }
    }
}
