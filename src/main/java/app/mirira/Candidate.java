package app.mirira;

import app.geom.Point2;

/**
 * A place to choose, at a location.
 */
class Candidate {
    /**
     * Final: the location is set once and cannot change afterwards.
     */
    final Point2 location;

    Candidate(Point2 location) {
        this.location = location;
    }
}
