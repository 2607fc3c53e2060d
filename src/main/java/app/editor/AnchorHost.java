package app.editor;

import app.geom.Point2;

/**
 * A point another one is aligned with: the centre of a node that stays in place while others move.
 */
class AnchorHost {
    private final Point2 anchor;

    /**
     * Kept as given, so getAnchor returns this same object.
     */
    AnchorHost(final Point2 anchor) {
        this.anchor = anchor;
    }

    Point2 getAnchor() {
        return anchor;
    }
}
