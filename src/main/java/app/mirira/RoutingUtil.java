package app.mirira;

import app.geom.Geometry;
import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.NodeHandle;

import java.awt.geom.Line2D;

/**
 * Segment tests of edge routing.
 */
final class RoutingUtil {
    private RoutingUtil() {
    }

    static boolean isHorizontal(Point2 a, Point2 b) {
        // Exact comparison with no tolerance; a segment with equal ends is both horizontal and
        // vertical.
        return a.y == b.y;
    }

    static boolean isVertical(Point2 a, Point2 b) {
        return a.x == b.x;
    }

    static boolean isHorizontal(Geometry s) {
        return isHorizontal(s.getStart(), s.getEnd());
    }

    static boolean isVertical(Geometry s) {
        return isVertical(s.getStart(), s.getEnd());
    }

    /**
     * Whether two segments lie on one horizontal or vertical line and share more than a point.
     */
    static boolean overlaps(Geometry a, Geometry b) {
        Point2 p = a.getStart(), q = a.getEnd(), r = b.getStart(), s = b.getEnd();
        if (isHorizontal(a) && isHorizontal(b) && p.y == r.y) {
            // The shared stretch must have positive length: (0,0)-(5,0) and (5,0)-(9,0) meet only
            // at x=5 and give false; (0,0)-(5,0) and (3,0)-(9,0) give 5 > 3, true.
            return Math.min(Math.max(p.x, q.x), Math.max(r.x, s.x)) > Math.max(Math.min(p.x, q.x), Math.min(r.x, s.x));
        }
        if (isVertical(a) && isVertical(b) && p.x == r.x) {
            return Math.min(Math.max(p.y, q.y), Math.max(r.y, s.y)) > Math.max(Math.min(p.y, q.y), Math.min(r.y, s.y));
        }
        return false;
    }

    /**
     * The least distance between the segments (x1,y1)-(x2,y2) and (x3,y3)-(x4,y4); 0 where they meet.
     */
    static double segmentDistance(double x1, double y1, double x2, double y2, double x3, double y3, double x4,
                                  double y4) {
        // Crossing or touching segments are at distance 0. Otherwise the nearest points include an
        // endpoint, so the least of the four endpoint distances is exact.
        if (Line2D.linesIntersect(x1, y1, x2, y2, x3, y3, x4, y4)) {
            return 0;
        }
        return Math.min(Math.min(Line2D.ptSegDist(x1, y1, x2, y2, x3, y3), Line2D.ptSegDist(x1, y1, x2, y2, x4, y4)),
                Math.min(Line2D.ptSegDist(x3, y3, x4, y4, x1, y1), Line2D.ptSegDist(x3, y3, x4, y4, x2, y2)));
    }

    /**
     * Whether the node is an end of the obstacle's edge and the obstacle is that edge's piece at
     * this end: its first piece at the source, its last at the target (any piece when the edge's
     * pieces are not known).
     */
    static boolean isEndNode(EdgeObstacle obstacle, NodeObstacle node, EdgeObstacle[] pieces) {
        Edge2 e = obstacle.getItem();
        NodeHandle v = node.getItem();
        // With no pieces given, touching either end of the edge is enough.
        if (pieces == null || pieces.length == 0) {
            return v == e.source() || v == e.target();
        }
        // A single piece is both first and last, so it matches at either end.
        return v == e.source() && pieces[0] == obstacle || v == e.target() && pieces[pieces.length - 1] == obstacle;
    }
}
