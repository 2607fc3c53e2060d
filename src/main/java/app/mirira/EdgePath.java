package app.mirira;

import app.geom.Point2;

/**
 * The path of one edge: its bends, and its two ends as offsets from the node centres (null means
 * the centre itself).
 */
public interface EdgePath {
    int bendCount();

    /**
     * Valid indices run from 0 to bendCount() - 1.
     */
    Point2 getBend(int index);

    void addBend(double x, double y);

    void clearBends();

    /**
     * Null here means the node centre.
     */
    Point2 getSourceOffset();

    void setSourceOffset(Point2 offset);

    Point2 getTargetOffset();

    void setTargetOffset(Point2 offset);
}
