/*
 * Orders structure edges through lookup, which maps them to their Edge2: first by reverse segment
 * order, then by Edge2 index with the arguments swapped. Triangulator sorts with it before
 * replacing lookup's values, so those values must still be Edge2 objects.
 */
package app.mesh;

import app.util.DoubleCompare;
import app.util.Orderable;
import app.reflect.Mapper;

import java.util.Comparator;

class SiteOrder implements Comparator, Orderable {
    private final Triangulator triangulator;

    private Mapper lookup;
    private ReverseKeyComparator fallback;

    public SiteOrder(Triangulator triangulator, Mapper lookup) {
        this.triangulator = triangulator;
        this.lookup = lookup;
        this.fallback = new ReverseKeyComparator(this.triangulator);
    }

    public int compare(Object o0, Object o1) {
        if (o0 == o1) {
            return 0;
        }
        int res = fallback.compare(lookup.get(o0), lookup.get(o1));
        if (res != 0) {
            return res;
        }
        Edge2 a = (Edge2) lookup.get(o0);
        Edge2 b = (Edge2) lookup.get(o1);
        return DoubleCompare.compare(b.getIndex(), a.getIndex());
    }
}
