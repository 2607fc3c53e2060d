/*
 * Ranks labels by their cost field alone with Double.compare, so labels of equal cost compare as
 * equal.
 */
package app.routing.search;

import java.util.Comparator;

/**
 * Orders labels by cost, cheapest first.
 */
class LabelComparator implements Comparator {
    private final PathSelection selection;

    LabelComparator(PathSelection selection) {
        this.selection = selection;
    }

    public int compare(Object a, Object b) {
        return Double.compare(((Label) a).cost, ((Label) b).cost);
    }
}
