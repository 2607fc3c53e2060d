package app.util;

/**
 * A two-dimensional vector that can be changed in place.
 */
public class Vec2 implements Vec2Ref {
    private double x;
    private double y;

    /**
     * Package-private, so code outside the package gets instances through Vec2Factory.
     */
    Vec2(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * Changes the vector in place; holders of this object as a Vec2Ref see the new values.
     */
    public void set(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
}
