package app.editor;

import app.geom.Point2;

/**
 * A line the centre of a moved box snaps to (type 16), spanning min to max.
 */
final class SnapSegment extends SnapLine {
    SnapSegment(final byte orientation, final Point2 point, final double min, final double max) {
        // No reference and weight 1: this line belongs to no node.
        super(orientation, (byte) 16, point, min, max, null, 1);
    }
}
