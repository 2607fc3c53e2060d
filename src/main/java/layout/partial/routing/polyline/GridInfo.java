package layout.partial.routing.polyline;

/**
 * A grid for bends: lines through the origin every spacing units.
 */
public class GridInfo {
    private final double originX;
    private final double originY;
    private final double spacing;

    public GridInfo(double originX, double originY, double spacing) {
        this.originX = originX;
        this.originY = originY;
        this.spacing = spacing;
    }

    /** The grid line at or below (down) or at or above the value, along x or y. */
    double snap(double value, boolean alongX, boolean down) {
        double origin = alongX ? originX : originY;
        // Example: origin 5, spacing 10 and value 27 give 2.2 steps, so down gives 25 and up gives
        // 35. Spacing must not be 0.
        double steps = (value - origin) / spacing;
        return origin + spacing * (down ? Math.floor(steps) : Math.ceil(steps));
    }
}
