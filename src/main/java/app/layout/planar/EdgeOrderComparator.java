/*
 * Sorts edges by the int order value that the given Mapper holds for each of them; both order
 * values are looked up and the comparison is left to DoubleCompare.
 */
package app.layout.planar;

import app.reflect.Mapper;
import app.util.DoubleCompare;

import java.util.Comparator;

/**
 * <p>Compares edges based on a defined edge order.</p>
 *
 */
class EdgeOrderComparator implements Comparator {
    private final PlanarEmbedder owner;
    private final Mapper edgeOrder;


    EdgeOrderComparator(PlanarEmbedder owner, Mapper edgeOrder) {
        this.owner = owner;
        this.edgeOrder = edgeOrder;
    }

    /**
     * Edges with equal order values compare as equal.
     */
    public int compare(Object o1, Object o2) {
        return DoubleCompare.compare(edgeOrder.getInt(o1),  edgeOrder.getInt(o2));
    }
}
