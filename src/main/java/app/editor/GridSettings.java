package app.editor;

/**
 * The view's grid: its spacing and whether moved points snap to it.
 */
class GridSettings implements PointConstrainer {
    private boolean enabled;
    private double spacing;

    GridSettings(final double spacing, final boolean enabled) {
        this.spacing = spacing;
        this.enabled = enabled;
    }

    boolean isEnabled() {
        return enabled;
    }

    void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    double getSpacing() {
        return spacing;
    }

    /**
     * The grid line nearest to x.
     */
    double snapX(final double x) {
        // Rounds half to even: with spacing 10, x 15 and x 25 both snap to 20. A spacing of 0
        // gives NaN.
        return Math.rint(x / spacing) * spacing;
    }

    double snapY(final double y) {
        return Math.rint(y / spacing) * spacing;
    }

    /**
     * Puts the point on the nearest grid point.
     */
    public void adjust(final java.awt.geom.Point2D.Double p) {
        // Snaps whether or not the grid is enabled; the flag is not read here.
        p.x = snapX(p.x);
        p.y = snapY(p.y);
    }
}
