package app.editor;

/**
 * A measure for the angle of a node around the center of the graph's
 * bounding box, normalized by a full turn.
 */
final class AngularMeasure extends Measure {
    /**
     * Stays at the origin until updateCenter is called.
     */
    private double centerX = 0;
    private double centerY = 0;
    private final boolean clockwise;


    /**
     * Create the measure with <code>clockwise</code> set to <code>false</code>.
     */
    public AngularMeasure() {
        this(false);
    }


    /**
     * Create the measure.
     *
     * @param clockwise <code>true</code>, if the angles should be
     * measured clockwise,
     * <code>false</code>; otherwise
     */
    public AngularMeasure(boolean clockwise) {
        super(null);
        this.clockwise = clockwise;
    }


    /**
     * Update the center of the measure according to the given graph.
     *
     * @param view the graph
     */
    public void updateCenter(final GraphView view) {
        // The bounding box is fetched once for each coordinate.
        centerX = view.getBoundingBox().getCenterX();
        centerY = view.getBoundingBox().getCenterY();
    }


    /**
     * Adding 3π/2 to atan2 and dividing by 2π gives values in (0.25, 1.25]: a node right of the
     * center gives 0.75.
     */
    public double measure(final NodeRealizerImplHandle current) {
        if (!clockwise) {
            // angles go counterclockwise
            return (3d * Math.PI / 2d +
                    Math.atan2(current.getCenterY() - centerY, current.getCenterX() - centerX)) /
                    (2d * Math.PI);
        } else {
            // angles go clockwise
            return (3d * Math.PI / 2d -
                    Math.atan2(current.getCenterY() - centerY, current.getCenterX() - centerX)) /
                    (2d * Math.PI);
        }
    }


    public Measure copy() {
        // The copy keeps only the direction; its center is reset to the origin until updateCenter
        // runs again.
        return new AngularMeasure(clockwise);
    }
}
