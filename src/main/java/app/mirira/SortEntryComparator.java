/*
 * Orders SortEntry objects by descending weight. It passes the second entry's weight to
 * DoubleCompare first, so a weight of 5 sorts before a weight of 2; node and order play no part.
 */
package app.mirira;

import app.graph.labels.LayoutContext;
import app.util.DoubleCompare;
import java.util.Comparator;

/**
 * Helper class that sorts entries descending by weight.
 */
class SortEntryComparator implements Comparator {

    private final LayoutContext this$0;

    SortEntryComparator(LayoutContext context) {
        this.this$0 = context;
    }


    public int compare(Object o, Object o1) {
        SortEntry entry2 = (SortEntry) o1;
        SortEntry se0 = (SortEntry) o;
        return DoubleCompare.compare(entry2.weight, se0.weight);
    }

}
