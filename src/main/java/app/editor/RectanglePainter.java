/*
 * A Rectangle that paints itself by handing its own x, y, width, height and scale, plus the
 * renderer's options, to paintBox of its ShapeLayer's renderer.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class RectanglePainter extends Rectangle implements Paintable {
    int rank;
    public double scale;
    private final ShapeLayer owner;

    RectanglePainter(final ShapeLayer layer) {
        this.owner = layer;
    }

    @Override
    public void paint(final Graphics2D graphics2D) {
        ShapeLayer.getRenderer(owner).paintBox(graphics2D, x, y, width, height, scale, ShapeLayer.getRenderer(owner).options);
    }
}
