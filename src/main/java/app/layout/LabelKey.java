package app.layout;

import app.geom.Point2;

/**
 * The box of a label, from its min corner to its max corner; the key a LabelValueMap accepts.
 */
class LabelKey {
    final Point2 min;
    final Point2 max;

    /**
     * Corners are stored as given; min is not checked against max.
     */
    LabelKey(Point2 min, Point2 max) {
        this.min = min;
        this.max = max;
    }
}
