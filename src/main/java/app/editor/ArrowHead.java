/*
 * Paints a fixed triangular arrowhead, filled white, then outlined and crossed with a short bar
 * behind it, using the caller's color and the outline stroke. The caller's color and stroke are
 * restored afterwards.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * A <code>Paintable</code> for an arrow. 
 */
final class ArrowHead implements Paintable {

    final GeneralPath arrowShape = new GeneralPath(GeneralPath.WIND_NON_ZERO, 6);
    
    /**
     * Creates a new instance of this class.
     */
    ArrowHead() {
        // The tip sits at (0,0) and the base corners are 16 units back at y = ±6, so the arrow
        // points along +x.
        arrowShape.moveTo(0, 0);
        arrowShape.lineTo(-16, -6);
        arrowShape.lineTo(-16, 6);
        arrowShape.closePath();
    }
    
    public void paint(Graphics2D ctx) {
        Color c = ctx.getColor();
        Stroke s = ctx.getStroke();
        ctx.setColor(Color.WHITE);
        ctx.fill(arrowShape);
        ctx.setStroke(Strokes.OUTLINE);
        ctx.setColor(c);
        ctx.draw(arrowShape);
        ctx.drawLine(-21, -8, -21, 8);
        ctx.setStroke(s);
    }

    public Rectangle getBounds() {
        return null;
    }
}
