/*
 * Sorts ConstraintEntry objects first by the index of their Direction, then along that side by
 * routeConstraint: UP by ascending x, RIGHT by ascending y, DOWN by descending x and LEFT by
 * descending y.
 */
package layout.partial.router;

import app.geom.Point2;
import app.mirira.Direction;
import app.util.DoubleCompare;

import java.util.Comparator;

/**
 * Orders constraint entries by their side, then by their location along that side.
 */
class EdgeComparator implements Comparator {

    private EdgeComparator() {
    }

    public int compare(Object o1, Object o2) {
        ConstraintEntry ce1 = (ConstraintEntry) o1;
        ConstraintEntry ce2 = (ConstraintEntry) o2;

        Direction se1 = ce1.pathInfo;
        Direction se2 = ce2.pathInfo;
        int c = DoubleCompare.compare(se1.getIndex(), se2.getIndex());
        if (c == 0) {
            Point2 p1 = ce1.routeConstraint;
            Point2 p2 = ce2.routeConstraint;
            if(Direction.UP.equals(se1)) {
                return DoubleCompare.compare(p1.getX(), p2.getX());
            } else if(Direction.RIGHT.equals(se1)) {
                return DoubleCompare.compare(p1.getY(), p2.getY());
            } else if(Direction.DOWN.equals(se1)) {
                // Negating reverses the order: DOWN points at x 10 and 40 give compare(-10, -40) >
                // 0, so the point at 40 sorts first.
                return DoubleCompare.compare(-p1.getX(), -p2.getX());
            } else if(Direction.LEFT.equals(se1)) {
                return DoubleCompare.compare(-p1.getY(), -p2.getY());
            } else {
                // Only the four sides have an ordering along the side; any other Direction is
                // rejected.
                throw new IllegalStateException();
            }
        } else {
            return c;
        }
    }
}
