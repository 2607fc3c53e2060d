package app.mirira;

import app.geom.Listener;
import app.geom.Point2;
import app.reflect.DataMap;

import java.util.Comparator;

/**
 * Orders edges around a node clockwise, starting at the top, by the angle of their points seen
 * from the node centre.
 */
class PortOrderComparator implements Comparator {
    private final Point2 center;
    private final DataMap points;

    PortOrderComparator(Listener bounds, DataMap points) {
        this.center = bounds.getCenter();
        this.points = points;
    }

    public int compare(Object a, Object b) {
        // Every compared edge must have a point in the map.
        return Double.compare(angle((Point2) points.get(a)), angle((Point2) points.get(b)));
    }

    private double angle(Point2 p) {
        // Angle from straight up: a point above the centre gives 0, a point to the right gives
        // π/2.
        double a = Math.atan2(p.getX() - center.getX(), center.getY() - p.getY());
        // Negative angles are shifted into [0, 2π), so points on the left sort last.
        return a < 0 ? a + 2 * Math.PI : a;
    }
}
