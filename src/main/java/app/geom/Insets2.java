package app.geom;

/**
 * An offset in the plane: the amount to move by along x and along y.
 */
public class Insets2 {
    private final double dx;
    private final double dy;

    /**
     * Either part may be negative.
     */
    public Insets2(final double dx, final double dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public double getDx() {
        return dx;
    }

    public double getDy() {
        return dy;
    }
}
