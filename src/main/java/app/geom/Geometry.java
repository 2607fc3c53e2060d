package app.geom;

/**
 * Line segment from start to end, and plane geometry helpers.
 */
public class Geometry {
    private final Point2 start;
    private final Point2 end;

    public Geometry(final Point2 start, final Point2 end) {
        this.start = start;
        this.end = end;
    }

    public Point2 getStart() {
        return start;
    }

    public Point2 getEnd() {
        return end;
    }

    public Listener getBounds() {
        // Width and height are never negative, whichever end comes first.
        return new Listener(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.abs(end.x - start.x),
                Math.abs(end.y - start.y));
    }

    /**
     * The single point the two segments share, ends included; null when they are apart, parallel
     * or overlap along a line.
     */
    public Point2 intersect(final Geometry other) {
        final double dx = end.x - start.x, dy = end.y - start.y;
        final double ex = other.end.x - other.start.x, ey = other.end.y - other.start.y;
        // Cross product of the two directions; zero means parallel or a segment of length zero.
        final double den = dx * ey - dy * ex;
        if (den == 0) {
            return null;
        }
        final double fx = other.start.x - start.x, fy = other.start.y - start.y;
        // s runs along this segment and t along the other, each 0 at the start and 1 at the end.
        // (0,0)-(2,0) against (1,-1)-(1,1): den 4, s = t = 0.5, point (1, 0).
        final double s = (fx * ey - fy * ex) / den, t = (fx * dy - fy * dx) / den;
        if (s < 0 || s > 1 || t < 0 || t > 1) {
            return null;
        }
        // A hit on an end returns that end point itself, untouched by rounding.
        return s == 0 ? start : s == 1 ? end : t == 0 ? other.start : t == 1 ? other.end
                : new Point2(start.x + s * dx, start.y + s * dy);
    }

    /**
     * 1 when (x3, y3) lies left of the line from (x1, y1) to (x2, y2), -1 when right, 0 on it.
     */
    public static int orientation(final double x1, final double y1, final double x2, final double y2,
                                  final double x3, final double y3) {
        final double cross = (x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1);
        return cross > 0 ? 1 : cross < 0 ? -1 : 0;
    }

    /**
     * Whether the segment from (sx, sy) to (tx, ty) meets the rectangle from (minX, minY) to
     * (maxX, maxY), borders included.
     */
    public static boolean rectangleIntersectsSegment(final double minX, final double minY, final double maxX,
                                                     final double maxY, final double sx, final double sy,
                                                     final double tx, final double ty) {
        // Boxes apart means no meeting.
        if (Math.max(sx, tx) < minX || Math.min(sx, tx) > maxX || Math.max(sy, ty) < minY || Math.min(sy, ty) > maxY) {
            return false;
        }
        final int a = orientation(sx, sy, tx, ty, minX, minY), b = orientation(sx, sy, tx, ty, maxX, minY);
        final int c = orientation(sx, sy, tx, ty, maxX, maxY), d = orientation(sx, sy, tx, ty, minX, maxY);
        // Otherwise the segment meets the rectangle unless all four corners lie strictly on one
        // side of its line.
        return !(a == b && b == c && c == d && a != 0);
    }

    public String toString() {
        return start + " - " + end;
    }

    // layout: segment against rectangle and point, distance between rectangles
    public boolean intersects(final Listener r) {
        return rectangleIntersectsSegment(r.x, r.y, r.getMaxX(), r.getMaxY(), start.x, start.y, end.x, end.y);
    }

    public boolean contains(final Point2 p) {
        // Collinearity is tested exactly, so a point off the line by rounding counts as outside.
        return orientation(start.x, start.y, end.x, end.y, p.x, p.y) == 0
                && Math.min(start.x, end.x) <= p.x && p.x <= Math.max(start.x, end.x)
                && Math.min(start.y, end.y) <= p.y && p.y <= Math.max(start.y, end.y);
    }

    public static double distance(final Listener a, final Listener b) {
        // Gap on each axis, 0 where the ranges overlap: x ranges 0..10 and 13..20 with y
        // overlapping give 3.
        final double dx = Math.max(0, Math.max(a.x - b.getMaxX(), b.x - a.getMaxX()));
        final double dy = Math.max(0, Math.max(a.y - b.getMaxY(), b.y - a.getMaxY()));
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Puts the union of a and b into dest; a rectangle of negative size counts as empty.
     */
    public static void union(final java.awt.Rectangle a, final java.awt.Rectangle b, final java.awt.Rectangle dest) {
        dest.setBounds(a.union(b));
    }

    /**
     * Writes into dest the integer box that holds the rectangle (x, y, w, h) after transform t.
     */
    public static void transformBounds(final double x, final double y, final double w, final double h,
            final java.awt.geom.AffineTransform t, final java.awt.Rectangle dest) {
        // The box is rounded outward to whole numbers.
        dest.setBounds(t.createTransformedShape(new java.awt.geom.Rectangle2D.Double(x, y, w, h)).getBounds());
    }
}
