package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import app.geom.Point2;

/**
 * A side of a moved node that may snap to an alignment guide: a vertical line (orientation 1, its
 * x snaps) or a horizontal one (its y snaps), spanning lower to upper on the other axis. It paints
 * itself as the guide of the constraint it gives.
 */
class SnapCandidate implements Paintable, FixedSnapLine {
    /**
     * One colour for the guides painted here and by the snap model.
     */
    static final Color GUIDE_COLOR = new Color(230, 60, 60);
    private final Point2 position;
    private final int orientation;
    private final double lower;
    private final double upper;
    private final Object reference;

    SnapCandidate(final Point2 position, final int orientation, final double lower, final double upper,
            final Object reference) {
        this.position = position;
        this.orientation = orientation;
        this.lower = lower;
        this.upper = upper;
        this.reference = reference;
    }

    Point2 getPosition() {
        return position;
    }

    int getOrientation() {
        return orientation;
    }

    double getLower() {
        return lower;
    }

    double getUpper() {
        return upper;
    }

    double getSize() {
        return upper - lower;
    }

    Object getReference() {
        return reference;
    }

    public void paint(final Graphics2D g) {
        g.setColor(GUIDE_COLOR);
        g.draw(line());
    }

    /**
     * Grown by 2 on every side, because a vertical or horizontal line has zero-width or
     * zero-height bounds that would not cover its stroke.
     */
    public Rectangle getBounds() {
        final Rectangle r = line().getBounds();
        r.grow(2, 2);
        return r;
    }

    private Line2D line() {
        // Orientation 1 is a vertical line at position.x. Any other value is horizontal at
        // position.y.
        return orientation == 1 ? new Line2D.Double(position.x, lower, position.x, upper)
                : new Line2D.Double(lower, position.y, upper, position.y);
    }

    /**
     * Draws the rectangle's diagonal from its min to its max corner. A zero-height or zero-width
     * rectangle gives a horizontal or vertical guide.
     */
    public Paintable paintableFor(final Rectangle2D line) {
        return new ShapeDecoration(new Line2D.Double(line.getMinX(), line.getMinY(), line.getMaxX(),
                line.getMaxY()), null, GUIDE_COLOR);
    }
}
