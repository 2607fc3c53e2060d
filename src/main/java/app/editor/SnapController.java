package app.editor;

import app.geom.Point2;

/**
 * The state a drag snaps against: the point the drag is at, and what keeps points in place.
 */
final class SnapController {
    private final Point2 currentPoint;
    private final PointConstrainer constrainer;

    SnapController(final Point2 currentPoint, final PointConstrainer constrainer) {
        this.currentPoint = currentPoint;
        this.constrainer = constrainer;
    }

    static Point2 getCurrentPoint(final SnapController c) {
        return c.currentPoint;
    }

    static PointConstrainer getConstrainer(final SnapController c) {
        return c.constrainer;
    }
}
