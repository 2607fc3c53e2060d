package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

import app.geom.Point2;

/**
 * Highlights the edge a popup belongs to: the edge drawn wide, and a ring at the point the popup
 * was opened at.
 */
final class PopupSupport {
    /**
     * Ring radius in world units around the popup's point.
     */
    private static final double RADIUS = 6;

    void paintHighlight(final Graphics2D g, final EdgeRealizerHandle edge, final Point2 at) {
        g.setColor(new Color(255, 160, 0, 160));
        g.setStroke(new BasicStroke(5));
        g.draw(edge.getPath());
        if (at != null) {
            g.draw(new Ellipse2D.Double(at.x - RADIUS, at.y - RADIUS, 2 * RADIUS, 2 * RADIUS));
        }
    }

    Rectangle getHighlightBounds(final EdgeRealizerHandle edge, final Point2 at) {
        final Rectangle r = edge.getPath().getBounds();
        if (at != null) {
            // One extra unit on the rounded size so the ring's right and bottom edges fit.
            r.add(new Rectangle((int) (at.x - RADIUS), (int) (at.y - RADIUS), (int) (2 * RADIUS) + 1, (int) (2 * RADIUS) + 1));
        }
        // 3 on each side takes in the outer half, 2.5, of the 5-wide stroke.
        r.grow(3, 3);
        return r;
    }
}
