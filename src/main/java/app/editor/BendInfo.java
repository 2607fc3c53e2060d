package app.editor;

import app.geom.Point2;

/**
 * A dragged bend: where it was when the drag began.
 */
final class BendInfo {
    private final Point2 start;

    BendInfo(final Point2 start) {
        this.start = start;
    }

    /**
     * Where the bend is after a move by (dx, dy).
     */
    Point2 offsetFor(final double dx, final double dy) {
        // Offsets are totals since the drag began, not steps: start (10, 10) moved by (5, 0) gives
        // (15, 10).
        return new Point2(start.x + dx, start.y + dy);
    }
}
