package app.mirira;

/**
 * The model parameter of a radial edge label: distance of the label centre from the source
 * centre, its angle relative to the edge's first direction, and the label's own turn.
 */
public class RadialParameters {
    final double distance;
    final double angle;
    /**
     * Distance and angle are read directly within the package; only the orientation has a getter.
     */
    private final double orientation;

    public RadialParameters(double distance, double angle, double orientation) {
        this.distance = distance;
        this.angle = angle;
        this.orientation = orientation;
    }

    public double getOrientation() {
        return orientation;
    }
}
