/*
 * Orders edges around a center point: the negated orientation of center against the second edge's
 * line decides, and when center lies on that line the reverse segment order decides.
 */
package app.mesh;

import app.geom.Point2;
import app.util.Orderable;

import java.util.Comparator;

class EdgeOrder implements Comparator, Orderable {

    Comparator fallback;
    Point2 center;
    private final Triangulator triangulator;

    EdgeOrder(Triangulator triangulator) {
        this.triangulator = triangulator;
        this.fallback = new ReverseKeyComparator(this.triangulator);
    }

    /**
     * compare reads center, so this must be called before any sort.
     */
    void setCenter(Point2 center) {
        this.center = center;
    }

    public int compare(Object o0, Object o1) {
        Edge2 a = (Edge2) o0;
        Edge2 b = (Edge2) o1;

        int orient = Triangulator.getGraph(triangulator).orientation(b.start, b.end, center);
        if (orient != 0) {
            return -orient;
        }
        return fallback.compare(a, b);
    }

}
