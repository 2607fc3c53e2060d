package app.editor;

import app.geom.Point2;

/**
 * Places end path segments, given in units of a node's box (0 to 1 across), in the box set last,
 * and starts the paths they are appended to.
 */
final class SegmentBuilder {
    private final Object key;
    private double x;
    private double y;
    private double width;
    private double height;

    SegmentBuilder(final Object key) {
        this.key = key;
    }

    Object getKey() {
        return key;
    }

    /**
     * Later place, unitX, unitY and exit calls use this box. Until it is set, all four values are
     * zero.
     */
    void setBounds(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * A new empty path placed by this builder.
     */
    EdgeLabelLayouter.EdgePath start(final int index) {
        return new EdgeLabelLayouter.EdgePath(this);
    }

    /**
     * Unit point (0.5, 0.5) in box (10, 20, 100, 40) gives (60, 40).
     */
    Point2 place(final double u, final double v) {
        return new Point2(x + u * width, y + v * height);
    }

    double unitX(final double px) {
        // A zero-width box maps every x to its middle, 0.5, instead of dividing by zero.
        return width == 0 ? 0.5 : (px - x) / width;
    }

    double unitY(final double py) {
        return height == 0 ? 0.5 : (py - y) / height;
    }

    /**
     * Where the ray from (sx, sy) in the box towards (tx, ty) leaves the box; the start itself
     * when the two points are the same.
     */
    Point2 exit(final double sx, final double sy, final double tx, final double ty) {
        final double dx = tx - sx;
        final double dy = ty - sy;
        // MAX_VALUE means no crossing yet. Each moving axis lowers t to the fraction of the step
        // at which it reaches that axis's far box side.
        double t = Double.MAX_VALUE;
        if (dx > 0) {
            t = Math.min(t, (x + width - sx) / dx);
        } else if (dx < 0) {
            t = Math.min(t, (x - sx) / dx);
        }
        if (dy > 0) {
            t = Math.min(t, (y + height - sy) / dy);
        } else if (dy < 0) {
            t = Math.min(t, (y - sy) / dy);
        }
        // From (0, 0) in box (0, 0, 10, 10) towards (20, 5): t = min(10/20, 10/5) = 0.5, giving
        // (10, 2.5).
        return t == Double.MAX_VALUE ? new Point2(sx, sy) : new Point2(sx + t * dx, sy + t * dy);
    }
}
