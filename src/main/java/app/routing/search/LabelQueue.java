/*
 * Keeps labels in an ArrayList sorted by the comparator, which poll drains from the front,
 * cheapest first under LabelComparator.
 */
package app.routing.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Labels kept sorted by the comparator; equal labels keep their insertion order.
 */
class LabelQueue {
    private final ArrayList items;
    private final Comparator order;

    LabelQueue(int capacity, Comparator order) {
        this.items = new ArrayList(capacity);
        this.order = order;
    }

    void add(Object label) {
        int i = Collections.binarySearch(items, label, order);
        // Steps past every element equal to the new label, so ties go last: adding cost 2 to [1,
        // 2, 2, 3] inserts it before 3.
        for (i = i < 0 ? -i - 1 : i; i < items.size() && order.compare(items.get(i), label) <= 0; i++) {
        }
        items.add(i, label);
    }

    Object get(int i) {
        return items.get(i);
    }

    Object poll() {
        return items.remove(0);
    }

    boolean isEmpty() {
        return items.isEmpty();
    }
}
