package app.mirira;

import app.util.DoubleCompare;
import java.util.Comparator;

/**
 * Helper class to order edge events ascending by their bestX value.
 */
class EdgeEventComparator implements Comparator {
    /**
     * Comparator over raw objects; both arguments must be EdgeEvent instances or the cast throws
     * ClassCastException.
     */
    public int compare(Object o, Object o1) {
        EdgeEvent first = (EdgeEvent) o;
        EdgeEvent second = (EdgeEvent) o1;
        return DoubleCompare.compare(first.bestX, second.bestX);
    }

}
