package app.editor;

import app.geom.Point2;
import app.reflect.EdgeCursor;

/**
 * The control points of the edges of a view, as targets a dragged point snaps to.
 */
final class BendHost {
    final Graph2DViewHandle view;

    BendHost(final Graph2DViewHandle view) {
        this.view = view;
    }

    /**
     * The snap distance of the view, in screen units.
     */
    static double getTolerance(final BendHost host) {
        // The view's snap epsilon, read on each call.
        return host.view.getSnapEpsilon();
    }

    /**
     * The control point nearest to (x, y) closer than the tolerance, or null when there is none.
     */
    static Point2 computeBend(final BendHost host, final double x, final double y, final double tolerance) {
        final GraphView graph = host.view.getGraph();
        ControlPoint nearest = null;
        // Starting at the tolerance means only points strictly closer count. On equal distance the
        // first found wins.
        double best = tolerance;
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            final EdgeRealizerHandle edge = graph.getRealizer(c.edge());
            for (int i = 0; i < edge.bendCount(); i++) {
                final ControlPoint p = edge.getBend(i);
                // Euclidean distance: a point 3 across and 4 down is 5 away.
                final double d = Math.hypot(p.getX() - x, p.getY() - y);
                if (d < best) {
                    best = d;
                    nearest = p;
                }
            }
        }
        // A new point is returned, so changing it doesn't move the bend.
        return nearest == null ? null : new Point2(nearest.getX(), nearest.getY());
    }

    /**
     * 0: a dragged bend snaps to the nearest other control point; any other mode leaves it free.
     */
    byte bendMode;

    /**
     * The control point nearest to (x, y) within the tolerance, or else where the bend moved to.
     */
    static Point2 computeBend(final BendHost host, final double x, final double y, final double tolerance,
            final byte mode, final Point2 moved) {
        // With mode 0 and nothing close enough, the moved point is used too.
        final Point2 near = mode == 0 ? computeBend(host, x, y, tolerance) : null;
        return near != null ? near : moved;
    }
}
