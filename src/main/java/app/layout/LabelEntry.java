package app.layout;

import app.geom.Point2;

/**
 * A label with the point it is anchored at.
 */
class LabelEntry {
    final Point2 anchor;
    final Object label;

    /**
     * Fields are final, so a moved label needs a new entry.
     */
    LabelEntry(Point2 anchor, Object label) {
        this.anchor = anchor;
        this.label = label;
    }
}
