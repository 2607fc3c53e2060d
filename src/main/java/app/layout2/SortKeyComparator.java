/*
 * Compares SortableItems by fixedness first. Two fixed items tie, and two unfixed items are left
 * to the first item's compareTo with the second.
 */
package app.layout2;

import app.mirira.layout2.ordering.SortableItem;
import app.util.Orderable;

import java.util.Comparator;

class SortKeyComparator implements Comparator, Orderable {

    public int compare(Object x, Object y) {
        SortableItem ix = (SortableItem) x;
        SortableItem iy = (SortableItem) y;
        // fixed items sort after the others
        if (ix.isFixed()) {
            if (iy.isFixed())
                return 0;
            else
                return 1;
        }
        if (iy.isFixed()) {
            return -1;
        }
        return ix.compareTo(y);
    }
}
