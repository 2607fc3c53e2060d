/*
 * Like KeyComparator but with the segment arguments swapped, so edges sort in the reverse of the
 * segment comparator's order; one object equals itself.
 */
package app.mesh;

import app.util.Orderable;

import java.util.Comparator;

class ReverseKeyComparator implements Comparator, Orderable {

    Comparator fallback;
    private final Triangulator triangulator;

    ReverseKeyComparator(Triangulator triangulator) {
        this.triangulator = triangulator;
        this.fallback = Triangulator.getGraph(this.triangulator).segmentComparator();
    }

    public int compare(Object o0, Object o1) {
        if (o0 == o1) {
            return 0;
        }
        Edge2 a = (Edge2) o0;
        Edge2 b = (Edge2) o1;

        return fallback.compare(b.length, a.length);
    }

}
