/*
 * Immutable point in the plane whose equality compares both coordinates exactly, with no
 * tolerance.
 */
package app.geom;

/**
 * Immutable point in the plane.
 */
public class Point2 {
    /**
     * Shared zero point; it is safe to share because the fields are final.
     */
    public static final Point2 ORIGIN = new Point2(0, 0);

    public final double x;
    public final double y;

    public Point2() {
        this(0, 0);
    }

    public Point2(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public static double distance(final Point2 p, final Point2 q) {
        // Math.hypot gives the Euclidean distance without overflow in the squares: (0, 0) to (3,
        // 4) gives 5.
        return Math.hypot(p.x - q.x, p.y - q.y);
    }

    public boolean equals(final Object o) {
        return o instanceof Point2 && ((Point2) o).x == x && ((Point2) o).y == y;
    }

    public int hashCode() {
        // Both coordinates feed the hash, so points equal in x but different in y usually hash
        // apart.
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    public String toString() {
        return "(" + x + ", " + y + ")";
    }

    // editor: the paste action measures from the paste point

    public double distanceTo(final double px, final double py) {
        return Math.hypot(px - x, py - y);
    }
}
