/*
 * Represents a fixed rectangle as a routing obstacle. Its bounds are read from the box once, when
 * the object is built. The three overlap checks (routeBetween, overlapsSegment and checkConflict)
 * each test an edge of a given width against the rectangle, widened on every side by just under
 * half that width. Only checkConflict produces flags: all three set on a hit, or null otherwise.
 */
package app.mirira;

import app.geom.Geometry;
import app.geom.Listener;
import app.geom.Point2;
import app.reflect.Edge2;

/**
 * Obstacle that represents a rectangular area in the routing scene.
 */
class RectangleHandler extends Obstacle {
    private final double left;
    private final double right;
    private final double top;
    private final double bottom;
    private final Listener box;

    /**
     * Creates an instance of this obstacle based on the given rectangle.
     */
    private RectangleHandler(final Listener box) {
        this.box = box;
        left = box.getX();
        right = box.getX() + box.getWidth();
        top = box.getY();
        bottom = box.getY() + box.getHeight();
    }

    public double getLeft() {
        return this.left;
    }

    public double getRight() {
        return this.right;
    }

    public double getTop() {
        return this.top;
    }

    public double getBottom() {
        return this.bottom;
    }

    public int getSideCount() {
        return 4;
    }

    public boolean routeBetween(final Edge2 edge, final double width, final double height,
                                final RoutingSegment tester, final NodeFlags flags) {
        // Uses the same half-width margin as overlapsSegment, but leaves the intersection test
        // itself to the tester.
        return tester.intersects(this.box, (width / 2) - 0.001);
    }

    boolean overlapsSegment(final Edge2 edge, final double width, final double height,
                            final Point2 source, final Point2 target, final NodeFlags flags) {
        // The margin is half the width minus 0.001. With width 10 and a box at x 0, width 20, the
        // test spans left -4.999 to right 24.999.
        final double w2 = width / 2 - 0.001;
        // Extend the bounds of the rectangle by the half width.
        final double left = this.box.x - w2;
        final double right = this.box.x + this.box.width + w2;
        final double top = this.box.y - w2;
        final double bottom = this.box.y + this.box.height + w2;
        return Geometry.rectangleIntersectsSegment(left, top, right, bottom,
                source.x, source.y, target.x, target.y);
    }

    NodeFlags checkConflict(final EdgeObstacle obstacle, final EdgeObstacle[][] obstacles) {
        final double w2 = obstacle.getWidth() / 2 - 0.001;
        final Point2 sour = obstacle.getSource();
        final Point2 targ = obstacle.getTarget();
        // Extend the bounds of the rectangle by the half width.
        final double left = this.box.x - w2;
        final double right = this.box.x + this.box.width + w2;
        final double top = this.box.y - w2;
        final double bottom = this.box.y + this.box.height + w2;
        if (Geometry.rectangleIntersectsSegment(left, top, right, bottom,
                    sour.x, sour.y, targ.x, targ.y)) {
            // A hit marks the conflict as selected, marked and blocked at once. A miss returns
            // null, which NodeFlags.merge skips.
            return new NodeFlags(true, true, true);
        }
        return null;
    }

    /** Returns the box. */
    public Listener getBox() {
        return this.box;
    }

}
