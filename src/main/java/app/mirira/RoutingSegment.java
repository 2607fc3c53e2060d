package app.mirira;

import app.geom.Geometry;
import app.geom.Label;
import app.geom.Listener;
import app.geom.Point2;

/**
 * A straight piece of an edge route, tested against obstacles.
 */
class RoutingSegment {
    final Point2 start;
    final Point2 end;

    RoutingSegment(Point2 start, Point2 end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Whether this segment touches the segment from a to b or comes closer to it than distance.
     */
    boolean intersects(Point2 a, Point2 b, double distance) {
        double d = RoutingUtil.segmentDistance(a.x, a.y, b.x, b.y, start.x, start.y, end.x, end.y);
        // The d == 0 test counts touching segments even when distance is 0 or less, where d <
        // distance alone would be false.
        return d == 0 || d < distance;
    }

    /**
     * Whether this segment meets the box grown by margin on every side.
     */
    boolean intersects(Listener box, double margin) {
        // Margin grows each side: a 10x10 box at (0,0) with margin 2 spans (-2,-2) to (12,12).
        return Geometry.rectangleIntersectsSegment(box.x - margin, box.y - margin, box.x + box.width + margin,
                box.y + box.height + margin, start.x, start.y, end.x, end.y);
    }

    boolean overlaps(Label box, double margin) {
        return Label.overlaps(box, new Geometry(start, end), margin);
    }
}
