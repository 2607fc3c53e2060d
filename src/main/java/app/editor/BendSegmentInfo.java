package app.editor;

import app.geom.Point2;

/**
 * A dragged edge segment, horizontal or vertical, held at its anchor end.
 */
final class BendSegmentInfo {
    private final Point2 anchor;
    private final boolean horizontal;

    BendSegmentInfo(final Point2 anchor, final boolean horizontal) {
        this.anchor = anchor;
        this.horizontal = horizontal;
    }

    Point2 getAnchor() {
        return anchor;
    }

    /**
     * The anchor moved by the part of (dx, dy) along the segment.
     */
    Point2 offsetPoint(final double dx, final double dy) {
        // A horizontal segment takes only dx: anchor (10, 5) moved by (3, 4) gives (13, 5).
        return horizontal ? new Point2(anchor.x + dx, anchor.y) : new Point2(anchor.x, anchor.y + dy);
    }
}
