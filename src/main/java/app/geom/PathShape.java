/*
 * Path over an ordered list of Point2 values. It gives the end points, a reversed copy, and the
 * segments between consecutive points, either one at a time by index or through a cursor.
 */
package app.geom;

import app.reflect.PointList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A path through a list of points.
 */
public class PathShape {
    private final List points;

    public PathShape(PointList points) {
        this(new ArrayList(Arrays.asList(points.toArray())));
    }

    public PathShape(List points) {
        // The list given is kept itself, not copied, so later changes to it show in this path.
        this.points = points;
    }

    public int size() {
        return points.size();
    }

    public Point2 firstPoint() {
        // On an empty path this throws IndexOutOfBoundsException, and so does lastPoint.
        return (Point2) points.get(0);
    }

    public Point2 lastPoint() {
        return (Point2) points.get(points.size() - 1);
    }

    public PathShape createReverse() {
        List reversed = new ArrayList(points);
        Collections.reverse(reversed);
        return new PathShape(reversed);
    }

    public SegmentCursor segments() {
        return new SegmentCursor(points);
    }

    /** The segment from the i-th point to the next. */
    public Geometry getSegment(int i) {
        // Valid i runs from 0 to size() - 2; a path of n points has n - 1 segments.
        return new Geometry((Point2) points.get(i), (Point2) points.get(i + 1));
    }
}
