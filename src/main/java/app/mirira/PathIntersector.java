package app.mirira;

import app.geom.Geometry;
import app.geom.PathShape;
import app.geom.Point2;
import app.geom.SegmentCursor;

import java.util.ArrayList;

/**
 * Cuts an edge path at its end nodes: the result holds the point where the path leaves the source
 * box and the point where it enters the target box (those that exist), in that order.
 */
final class PathIntersector {
    private PathIntersector() {
    }

    static PathShape intersect(EdgePath path, NodeSize source, NodeSize target) {
        ArrayList points = new ArrayList();
        // The path is rebuilt with its ends at the node centres shifted by the port offsets, not
        // at stored end points.
        points.add(end(source, path.getSourceOffset()));
        for (int i = 0; i < path.bendCount(); i++) {
            points.add(path.getBend(i));
        }
        points.add(end(target, path.getTargetOffset()));
        PathShape shape = new PathShape(points);
        ArrayList result = new ArrayList();
        Point2 exit = firstCrossing(shape, source);
        if (exit != null) {
            result.add(exit);
        }
        // The reversed path is searched, so the target crossing found is the one nearest the
        // target end.
        Point2 entry = firstCrossing(shape.createReverse(), target);
        if (entry != null) {
            result.add(entry);
        }
        // The result holds zero to two points; a missing crossing is left out.
        return new PathShape(result);
    }

    private static Point2 end(NodeSize box, Point2 offset) {
        // A null offset puts the end at the node centre.
        Point2 o = offset == null ? Point2.ORIGIN : offset;
        // Example: a box at (10, 20) sized 40 by 30 with offset (5, 0) gives (35, 35).
        return new Point2(box.getX() + box.getWidth() / 2 + o.getX(), box.getY() + box.getHeight() / 2 + o.getY());
    }

    /**
     * Along the path, the first point on the border of the box, the nearest to the segment start
     * where one segment meets the border twice.
     */
    private static Point2 firstCrossing(PathShape shape, NodeSize box) {
        double x0 = box.getX(), y0 = box.getY(), x1 = x0 + box.getWidth(), y1 = y0 + box.getHeight();
        Geometry[] sides = {
            new Geometry(new Point2(x0, y0), new Point2(x1, y0)), new Geometry(new Point2(x1, y0), new Point2(x1, y1)),
            new Geometry(new Point2(x1, y1), new Point2(x0, y1)), new Geometry(new Point2(x0, y1), new Point2(x0, y0))};
        for (SegmentCursor sc = shape.segments(); sc.hasNext(); sc.advance()) {
            Geometry segment = sc.current();
            Point2 best = null;
            for (int i = 0; i < sides.length; i++) {
                Point2 p = segment.intersect(sides[i]);
                // When one segment meets several sides, the point closest to the segment start
                // wins.
                if (p != null && (best == null
                        || Point2.distance(segment.getStart(), p) < Point2.distance(segment.getStart(), best))) {
                    best = p;
                }
            }
            // Segments that miss the border are skipped. The result is null when none meets it.
            if (best != null) {
                return best;
            }
        }
        return null;
    }
}
