package app.mesh;

import app.geom.Point2;
import app.geom.plane.Geometry;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * The sweep status: the edges the vertical sweep line crosses, from the lowest to the highest.
 * After each change the edges are ordered by where they cross the line at the sweep point, edges
 * through the point by slope (vertical ones last), then by KeyComparator.
 */
class Sweeper {
    private final Triangulator triangulator;
    private final ArrayList status = new ArrayList();

    Sweeper(Triangulator triangulator, Object marker) {
        this.triangulator = triangulator;
    }

    private Geometry geometry() {
        return Triangulator.getGraph(triangulator);
    }

    /**
     * Where e crosses the vertical line through p; a vertical e is taken at p, within its ends.
     */
    private double yAt(Edge2 e, Point2 p) {
        Geometry g = geometry();
        double x1 = g.getX(e.start), y1 = g.getY(e.start), x2 = g.getX(e.end), y2 = g.getY(e.end);
        if (g.compare(x1, x2) == 0) {
            // A vertical edge is clamped to its own y span. For example, an edge from y 2 to y 6
            // with p at y 9 gives 6.
            return Math.max(Math.min(g.getY(p), Math.max(y1, y2)), Math.min(y1, y2));
        }
        // Straight-line interpolation. For example, an edge from (0,0) to (4,8) with p at x 1
        // gives 2.
        return y1 + (g.getX(p) - x1) * (y2 - y1) / (x2 - x1);
    }

    private double slope(Edge2 e) {
        Geometry g = geometry();
        double dx = g.getX(e.end) - g.getX(e.start);
        // Vertical edges get positive infinity, so Double.compare puts them after every finite
        // slope.
        return g.compare(dx, 0) == 0 ? Double.POSITIVE_INFINITY : (g.getY(e.end) - g.getY(e.start)) / dx;
    }

    /**
     * Puts the edges through p into through and the nearest edges below and above p into
     * belowAbove[0] and [1].
     */
    void collect(Point2 p, ArrayList through, Edge2[] belowAbove) {
        Geometry g = geometry();
        through.clear();
        belowAbove[0] = null;
        belowAbove[1] = null;
        // The status is in ascending order, so the last edge below is the nearest below and the
        // first edge above is the nearest above. This relies on advance having sorted the list for
        // p.
        for (int i = 0; i < status.size(); i++) {
            Edge2 e = (Edge2) status.get(i);
            int c = g.compare(yAt(e, p), g.getY(p));
            if (c < 0) {
                belowAbove[0] = e;
            } else if (c == 0) {
                through.add(e);
            } else if (belowAbove[1] == null) {
                belowAbove[1] = e;
            }
        }
    }

    void remove(Edge2 e) {
        status.remove(e);
    }

    void insert(Point2 p, Edge2 e) {
        // The whole list is re-sorted on each insert, not just the new edge.
        status.add(e);
        advance(p);
    }

    /**
     * Reorders the edges for the sweep line just past p.
     */
    void advance(Point2 p) {
        Geometry g = geometry();
        Comparator tie = new KeyComparator(triangulator);
        status.sort((a, b) -> {
            int c = g.compare(yAt((Edge2) a, p), yAt((Edge2) b, p));
            // Edges through the same point are ordered by slope; KeyComparator settles what is
            // still tied.
            c = c != 0 ? c : Double.compare(slope((Edge2) a), slope((Edge2) b));
            return c != 0 ? c : tie.compare(a, b);
        });
    }

    Edge2 successor(Edge2 e) {
        // If e is not in the status, indexOf gives -1, so successor returns the lowest edge (or
        // null if the status is empty) and predecessor returns null.
        int i = status.indexOf(e) + 1;
        return i < status.size() ? (Edge2) status.get(i) : null;
    }

    Edge2 predecessor(Edge2 e) {
        int i = status.indexOf(e) - 1;
        return i >= 0 ? (Edge2) status.get(i) : null;
    }
}
