package app.mirira;

import app.geom.Listener;
import app.geom.Point2;
import app.reflect.Edge2;

/**
 * Something edge routes keep clear of (a node, a piece of an edge, a label, a free rectangle):
 * its box, and the tests of an edge segment against it.
 */
abstract class Obstacle {
    public abstract Listener getBox();

    abstract boolean overlapsSegment(Edge2 edge, double width, double height, Point2 source, Point2 target,
                                     NodeFlags flags);

    abstract NodeFlags checkConflict(EdgeObstacle obstacle, EdgeObstacle[][] obstacles);

    /**
     * Where an entry of this obstacle opens in a sweep along x: the left side of its box; an
     * inactive entry comes after all others.
     */
    double costFor(boolean active) {
        // Inactive entries sort after every real x, so a sweep meets them last.
        return active ? getBox().getX() : Double.MAX_VALUE;
    }

    /**
     * Where an entry of this obstacle closes: the right side of its box.
     */
    double limitFor(boolean active) {
        // As in costFor, inactive entries get the largest value, so they never close before an
        // active one.
        return active ? getBox().getMaxX() : Double.MAX_VALUE;
    }
}
