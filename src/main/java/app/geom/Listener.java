/*
 * Immutable axis-parallel rectangle stored as its smallest corner plus width and height. The far
 * corner, center, location and size are worked out from those four fields on each call. The point
 * test and the two-rectangle test both count the border as inside. The getX style getters and the
 * record-style x() getters return the same fields.
 */
package app.geom;

/**
 * Immutable axis-parallel rectangle; x and y are its smallest coordinates.
 */
public class Listener {
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public Listener(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Listener(final Point2 location, final Dimension2 size) {
        this(location.x, location.y, size.width, size.height);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * The right edge is found from the origin and width: x 2 with width 5 gives 7.
     */
    public double getMaxX() {
        return x + width;
    }

    public double getMaxY() {
        return y + height;
    }

    public Point2 getLocation() {
        return new Point2(x, y);
    }

    public Dimension2 getSize() {
        return new Dimension2(width, height);
    }

    public Point2 getCenter() {
        // The center is the origin plus half of each side: a rectangle at (2, 4) of size 6 x 10
        // has its center at (5, 9).
        return new Point2(x + width / 2, y + height / 2);
    }

    /**
     * Borders count as inside.
     */
    public boolean contains(final double px, final double py) {
        // This is a closed test: for [0, 0, 10 x 10], the corner point (10, 10) counts as inside.
        return px >= x && py >= y && px <= x + width && py <= y + height;
    }

    public boolean intersects(final Point2 p) {
        return contains(p.x, p.y);
    }

    /**
     * True when the rectangles share a point, borders included.
     */
    public static boolean intersects(final Listener a, final Listener b) {
        // The two rectangles must overlap on both axes, with edges included. For example, [0, 0,
        // 10 x 10] and [10, 5, 4 x 4] only touch along x = 10, yet this returns true.
        return a.x <= b.x + b.width && b.x <= a.x + a.width && a.y <= b.y + b.height && b.y <= a.y + a.height;
    }

    public String toString() {
        return "[" + x + ", " + y + ", " + width + " x " + height + "]";
    }

    // --- accessor forms (app.editor.OverlayLayer) ---

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double width() {
        return width;
    }

    public double height() {
        return height;
    }
}
