/*
 * Orders edges by their segment geometries with the plane geometry's segment comparator, treating
 * one object as equal to itself; the Triangulator's geometry must be set before construction.
 */
package app.mesh;

import app.util.Orderable;

import java.util.Comparator;

class KeyComparator implements Comparator, Orderable {

    Comparator fallback;
    private final Triangulator triangulator;

    KeyComparator(Triangulator triangulator) {
        this.triangulator = triangulator;
        this.fallback = Triangulator.getGraph(this.triangulator).segmentComparator();
    }

    public int compare(Object o0, Object o1) {
        if (o0 == o1) {
            return 0;
        }
        Edge2 a = (Edge2) o0;
        Edge2 b = (Edge2) o1;

        return fallback.compare(a.length, b.length);
    }

}
