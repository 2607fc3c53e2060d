package app.editor;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.function.DoubleUnaryOperator;

import app.geom.Point2;
import app.util.ValueAccessor;

/**
 * Moves a value (a node realizer's centre) along an edge path, from its first point to its last,
 * or the other way when not forward; counts the inner points the value has passed.
 */
abstract class EdgePathAnimator extends AbstractAnimator {
    protected GeneralPath path;
    protected final ValueAccessor value;
    /**
     * The path's points in the order the value passes them; null until initialize found a path.
     */
    protected Point2[] points;
    /**
     * How many inner points the value has passed.
     */
    protected int reachedCount;
    private final boolean forward;
    private final DoubleUnaryOperator easing;
    private double[] lengths;

    EdgePathAnimator(final GeneralPath path, final boolean forward, final ValueAccessor value,
            final DoubleUnaryOperator easing, final Startable startable, final long duration) {
        super(startable, duration);
        this.path = path;
        this.forward = forward;
        this.value = value;
        this.easing = easing;
    }

    /**
     * The path to follow; by default the one given.
     */
    protected GeneralPath buildPath() {
        return path;
    }

    public void initialize() {
        super.initialize();
        final ArrayList list = new ArrayList();
        final double[] c = new double[6];
        // Flatness 1: curves become straight pieces within 1 unit of the curve.
        for (PathIterator it = buildPath().getPathIterator(null, 1); !it.isDone(); it.next()) {
            // SEG_CLOSE carries no coordinates, so it adds no point.
            if (it.currentSegment(c) != PathIterator.SEG_CLOSE) {
                // When not forward, each point goes to the front, so the list comes out reversed.
                list.add(forward ? list.size() : 0, new Point2(c[0], c[1]));
            }
        }
        points = (Point2[]) list.toArray(new Point2[0]);
        lengths = new double[points.length];
        for (int i = 1; i < points.length; i++) {
            // lengths[i] is the distance along the path to point i, e.g. points (0,0), (3,4),
            // (3,10) give 0, 5, 11.
            lengths[i] = lengths[i - 1] + Math.hypot(points[i].x - points[i - 1].x, points[i].y - points[i - 1].y);
        }
        reachedCount = 0;
    }

    public void calcFrame(final double fraction) {
        // The fraction is clamped to [0, 1] before easing; at is then a distance along the path.
        // Assumes initialize found at least two points.
        final double at = easing.applyAsDouble(Math.min(1, Math.max(0, fraction))) * lengths[lengths.length - 1];
        int i = 1;
        // Stops at the last segment, so an at past the end stays on it.
        while (i < points.length - 1 && lengths[i] <= at) {
            i++;
        }
        // In the example, at = 7 gives i = 2, so 1 inner point passed and t = (7 - 5) / 6.
        reachedCount = i - 1;
        final double segment = lengths[i] - lengths[i - 1];
        // A segment of zero length (a repeated point) gives t = 1 instead of a division by zero.
        final double t = segment > 0 ? (at - lengths[i - 1]) / segment : 1;
        final NodeRealizerImplHandle node = value.getValue();
        // The path point is the centre, so half the size is taken off for the top-left corner.
        value.setX(points[i - 1].x + t * (points[i].x - points[i - 1].x) - node.getWidth() / 2);
        value.setY(points[i - 1].y + t * (points[i].y - points[i - 1].y) - node.getHeight() / 2);
    }
}
