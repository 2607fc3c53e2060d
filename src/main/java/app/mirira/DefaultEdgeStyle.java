/*
 * Holds an edge path as an ordered list of bend points plus two end offsets; both offsets start at
 * the origin, so each end sits at its node's centre until an offset is set.
 */
package app.mirira;

import app.geom.Point2;

import java.util.ArrayList;

/**
 * An edge path held in a list of bends; both ends start at the node centres.
 */
public class DefaultEdgeStyle implements EdgePath {
    private final ArrayList bends = new ArrayList();
    private Point2 sourceOffset = Point2.ORIGIN;
    private Point2 targetOffset = Point2.ORIGIN;

    public int bendCount() {
        return bends.size();
    }

    public Point2 getBend(int index) {
        return (Point2) bends.get(index);
    }

    public void addBend(double x, double y) {
        // Each call appends a new point, so bends keep the order they were added in, and index 0
        // is the first one added.
        bends.add(new Point2(x, y));
    }

    public void clearBends() {
        bends.clear();
    }

    public Point2 getSourceOffset() {
        return sourceOffset;
    }

    public void setSourceOffset(Point2 offset) {
        this.sourceOffset = offset;
    }

    public Point2 getTargetOffset() {
        return targetOffset;
    }

    public void setTargetOffset(Point2 offset) {
        this.targetOffset = offset;
    }
}
