package app.util.queue;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * Ordered set of objects under a total order; an object's key must only change while it is out of
 * the heap.
 */
class MutableHeap {
    private final TreeSet items;

    MutableHeap(final Comparator order) {
        // The comparator also decides identity: two objects it orders as equal count as one, and a
        // second insert of such an object is dropped.
        items = new TreeSet(order);
    }

    /**
     * To change an object's key, remove it, change the key, then insert it again; a change while
     * inside leaves the TreeSet misordered.
     */
    void insert(final Object o) {
        items.add(o);
    }

    void remove(final Object o) {
        items.remove(o);
    }

    boolean contains(final Object o) {
        return items.contains(o);
    }

    Object peek() {
        // Gives null when empty, where TreeSet.first would throw.
        return items.isEmpty() ? null : items.first();
    }

    boolean isEmpty() {
        return items.isEmpty();
    }

    void clear() {
        items.clear();
    }
}
