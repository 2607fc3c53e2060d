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

    /**
     * The single point the two segments share, ends included; null when they are apart, parallel
     * or overlap along a line.
     */
    public Point2 intersect(final Geometry other) {
        final double dx = end.x - start.x, dy = end.y - start.y;
        final double ex = other.end.x - other.start.x, ey = other.end.y - other.start.y;
        final double den = dx * ey - dy * ex;
        if (den == 0) {
            return null;
        }
        final double fx = other.start.x - start.x, fy = other.start.y - start.y;
        final double s = (fx * ey - fy * ex) / den, t = (fx * dy - fy * dx) / den;
        if (s < 0 || s > 1 || t < 0 || t > 1) {
            return null;
        }
        return s == 0 ? start : s == 1 ? end : t == 0 ? other.start : t == 1 ? other.end
                : new Point2(start.x + s * dx, start.y + s * dy);
    }

    public String toString() {
        return start + " - " + end;
    }
}
