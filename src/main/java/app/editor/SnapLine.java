package app.editor;

import app.geom.Point2;

/**
 * A snap candidate with the side of the moved box it aligns: 16 the centre, 4 the right side, 8
 * the left, 1 the bottom, 2 the top.
 */
class SnapLine extends SnapCandidate {
    private final byte type;
    private final int weight;

    /**
     * Type is one of the side codes listed above; weight is stored as given.
     */
    SnapLine(final byte orientation, final byte type, final Point2 point, final double min, final double max,
            final Object reference, final int weight) {
        super(point, orientation, min, max, reference);
        this.type = type;
        this.weight = weight;
    }

    byte getType() {
        return type;
    }

    /**
     * The same point as getPosition.
     */
    Point2 getPoint() {
        return getPosition();
    }

    int getWeight() {
        return weight;
    }
}
