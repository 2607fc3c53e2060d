/*
 * Cursor over a point list that yields the segment from point index to point index + 1.
 */
package app.geom;

import java.util.List;

/**
 * Walks the segments between consecutive points of a path.
 */
public class SegmentCursor {
    private final List points;
    private int index;

    SegmentCursor(List points) {
        this.points = points;
    }

    public boolean hasNext() {
        // For three points, index 0 and index 1 each yield a segment, and then this turns false.
        return index + 1 < points.size();
    }

    public void advance() {
        index++;
    }

    public Geometry current() {
        return new Geometry((Point2) points.get(index), (Point2) points.get(index + 1));
    }
}
