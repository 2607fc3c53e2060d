package app.graph.tree;

import app.geom.Position;

import java.awt.geom.Rectangle2D;

/**
 * Keeps the members of a group inside the group's box, at their insets from its border.
 */
final class Aligner {
    private final NodeView group;

    Aligner(final NodeView group) {
        this.group = group;
    }

    /**
     * The node's box moved the least way into the group's box shrunk by the node's insets.
     */
    Rectangle2D boundsOf(final NodeView v) {
        final Rectangle2D.Double g = new Rectangle2D.Double();
        final Rectangle2D.Double r = new Rectangle2D.Double();
        group.fillFrame(g);
        v.fillFrame(r);
        final Position p = positionOf(v);
        // Clamped between the left inset and the right inset less the node's width. max is applied
        // last, so a node too wide for the room sits at the left inset. With g.x 0, width 100,
        // insets 10 and a node of width 30 at x 80, x becomes 60.
        final double x = Math.max(g.x + p.left, Math.min(r.x, g.x + g.width - p.right - r.width));
        final double y = Math.max(g.y + p.top, Math.min(r.y, g.y + g.height - p.bottom - r.height));
        return new Rectangle2D.Double(x, y, r.width, r.height);
    }

    Position positionOf(final NodeView v) {
        return v.getInsets();
    }

    void align(final NodeView v) {
        final Rectangle2D b = boundsOf(v);
        // Only the location changes; the node keeps its size.
        v.realizer().setLocation(b.getX(), b.getY());
    }
}
