package app.editor;

import app.geom.Point2;

/**
 * Maps offsets along the axes to coordinates, from the point a drag is at.
 */
final class SegmentProjector {
    final Axis xAxis;
    final Axis yAxis;

    SegmentProjector(final Point2 from, final double toX, final double toY) {
        xAxis = new Axis(from.x);
        yAxis = new Axis(from.y);
    }

    /**
     * One axis: an offset is added to the drag point's coordinate on it.
     */
    static final class Axis {
        private final double origin;

        Axis(final double origin) {
            this.origin = origin;
        }

        /**
         * Origin 40 and offset 15 give 55.
         */
        double map(final double offset) {
            return origin + offset;
        }
    }
}
