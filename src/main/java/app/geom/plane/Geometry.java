package app.geom.plane;

import app.geom.Point2;

import java.util.Comparator;

/**
 * The plane geometry a sweep runs in: points in order of x, then y, where coordinates closer than
 * the tolerance count as equal.
 */
public class Geometry {
    private final double tolerance;

    public Geometry() {
        this(1e-9);
    }

    public Geometry(final double tolerance) {
        this.tolerance = tolerance;
    }

    public double getX(final Point2 p) {
        return p.x;
    }

    public double getY(final Point2 p) {
        return p.y;
    }

    public Point2 createPoint(final double x, final double y) {
        return new Point2(x, y);
    }

    public app.geom.Geometry createSegment(final Point2 start, final Point2 end) {
        return new app.geom.Geometry(start, end);
    }

    public int compare(final double a, final double b) {
        // Values within the tolerance compare equal, so ties do not chain. With 1e-9, 0 ties with
        // 0.8e-9 and 0.8e-9 ties with 1.6e-9, yet 0 is less than 1.6e-9.
        return Math.abs(a - b) <= tolerance ? 0 : a < b ? -1 : 1;
    }

    public Comparator pointComparator() {
        return (a, b) -> {
            final int c = compare(((Point2) a).x, ((Point2) b).x);
            // y decides only when the x values count as equal.
            return c != 0 ? c : compare(((Point2) a).y, ((Point2) b).y);
        };
    }

    /**
     * By start point, then end point.
     */
    public Comparator segmentComparator() {
        final Comparator points = pointComparator();
        return (a, b) -> {
            final int c = points.compare(((app.geom.Geometry) a).getStart(), ((app.geom.Geometry) b).getStart());
            return c != 0 ? c : points.compare(((app.geom.Geometry) a).getEnd(), ((app.geom.Geometry) b).getEnd());
        };
    }

    /**
     * 1 when c lies left of the line from a to b, -1 when right, 0 on it.
     */
    public int orientation(final Point2 a, final Point2 b, final Point2 c) {
        // Cross product of b - a and c - a, its sign read with the same absolute tolerance, so
        // nearly collinear points give 0.
        return compare((b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x), 0);
    }
}
