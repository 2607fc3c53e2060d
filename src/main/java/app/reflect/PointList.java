/*
 * Keeps values in a doubly linked chain of NodeCursor cells, with head, tail and a size counter.
 * All insertions go through the private three-argument insertAfter and all removals through
 * removeCell, so these two keep the invariants: head has no previous cell, tail has no next cell,
 * and size equals the number of linked cells. Callers are handed cells, which they can later
 * insert around or remove directly without a search.
 */
package app.reflect;

import java.util.Collection;
import java.util.Comparator;

/**
 * Doubly linked list of NodeCursor cells.
 */
public class PointList {
    public static boolean flag;

    NodeCursor head;
    NodeCursor tail;
    int size;

    public PointList() {
    }

    public PointList(final Collection c) {
        addAll(c);
    }

    public NodeCursor add(final Object o) {
        return addLast(o);
    }

    public NodeCursor append(final Object o) {
        return addLast(o);
    }

    public NodeCursor addLast(final Object o) {
        return insertAfter(o, tail);
    }

    public NodeCursor addFirst(final Object o) {
        return insertBefore(o, head);
    }

    /**
     * A null cell appends.
     */
    public NodeCursor insertBefore(final Object o, final NodeCursor cell) {
        // Splices between cell.previous and cell, so inserting before the head makes the new cell
        // the head.
        return cell == null ? insertAfter(o, tail) : insertAfter(o, cell.previous, cell);
    }

    /**
     * A null cell prepends.
     */
    public NodeCursor insertAfter(final Object o, final NodeCursor cell) {
        // With a null cell, before is null and after is the old head, so the new cell becomes the
        // head.
        return insertAfter(o, cell, cell == null ? head : cell.next);
    }

    private NodeCursor insertAfter(final Object o, final NodeCursor before, final NodeCursor after) {
        final NodeCursor c = new NodeCursor(o);
        c.previous = before;
        c.next = after;
        if (before == null) {
            head = c;
        } else {
            before.next = c;
        }
        if (after == null) {
            tail = c;
        } else {
            after.previous = c;
        }
        ++size;
        return c;
    }

    public void addAll(final Collection c) {
        for (Object o : c) {
            add(o);
        }
    }

    public void addAll(final PointList l) {
        for (NodeCursor c = l.head; c != null; c = c.next) {
            add(c.value);
        }
    }

    /**
     * The cell must belong to this list. Its own next and previous links are left as they were.
     */
    public Object removeCell(final NodeCursor c) {
        if (c.previous == null) {
            head = c.next;
        } else {
            c.previous.next = c.next;
        }
        if (c.next == null) {
            tail = c.previous;
        } else {
            c.next.previous = c.previous;
        }
        --size;
        return c.value;
    }

    public boolean remove(final Object o) {
        final NodeCursor c = findCell(o);
        if (c != null) {
            removeCell(c);
        }
        return c != null;
    }

    public NodeCursor findCell(final Object o) {
        for (NodeCursor c = head; c != null; c = c.next) {
            // Matches by equals, and a null argument matches a null value.
            if (o == null ? c.value == null : o.equals(c.value)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Position of the first cell holding o, or -1.
     */
    public int indexOf(final Object o) {
        int i = 0;
        for (NodeCursor c = head; c != null; c = c.next, i++) {
            if (o == null ? c.value == null : o.equals(c.value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(final Object o) {
        return findCell(o) != null;
    }

    public Object pop() {
        // On an empty list removeCell gets null and throws; pollFirst and pollLast return null
        // instead.
        return removeCell(head);
    }

    public Object pollFirst() {
        return head == null ? null : removeCell(head);
    }

    public Object pollLast() {
        return tail == null ? null : removeCell(tail);
    }

    public Object first() {
        return head.value;
    }

    public Object last() {
        return tail.value;
    }

    public Object peekFirst() {
        return head == null ? null : head.value;
    }

    public Object peekLast() {
        return tail == null ? null : tail.value;
    }

    public NodeCursor firstCell() {
        return head;
    }

    public NodeCursor lastCell() {
        return tail;
    }

    public NodeCursor head() {
        return head;
    }

    public NodeCursor tail() {
        return tail;
    }

    public NodeCursor nextCell(final NodeCursor c) {
        return c.next;
    }

    /**
     * Removes the element at the cursor, which keeps its place and can step on from there.
     */
    public Object removeAt(final Selection cursor) {
        // The cursor must be a Cursor2, as cursor() returns; its target is the cell removed.
        return removeCell(((Cursor2) cursor).target);
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        head = null;
        tail = null;
        size = 0;
    }

    public Object[] toArray() {
        final Object[] a = new Object[size];
        int i = 0;
        for (NodeCursor c = head; c != null; c = c.next) {
            a[i++] = c.value;
        }
        return a;
    }

    public void reverse() {
        // After the swap, previous holds the old next, so the loop still moves forward: for [x,
        // y], x gets next null and previous y, then y gets next x, and head and tail are exchanged
        // last.
        for (NodeCursor c = head; c != null; c = c.previous) {
            final NodeCursor n = c.next;
            c.next = c.previous;
            c.previous = n;
        }
        final NodeCursor h = head;
        head = tail;
        tail = h;
    }

    /**
     * Sorts the values; the cells are refilled in the new order.
     */
    public void sort(final Comparator comp) {
        final Object[] a = toArray();
        java.util.Arrays.sort(a, comp);
        int i = 0;
        // Only the values move; a cell a caller holds may afterwards carry a different value.
        for (NodeCursor c = head; c != null; c = c.next) {
            c.value = a[i++];
        }
    }

    public Selection cursor() {
        return new Cursor2(this);
    }

    public Selection iterator() {
        return cursor();
    }

    // layout: the cursor under the name the layout graph uses
    public Selection pointCursor() {
        return cursor();
    }

    // layout: insert at a position
    public NodeCursor add(final int index, final Object o) {
        if (index == 0) {
            return addFirst(o);
        }
        NodeCursor cell = firstCell();
        // Steps index - 1 cells from the first and inserts after that cell: add(2, o) on [a, b, c]
        // gives [a, b, o, c].
        for (int i = 1; i < index; i++) {
            cell = cell.next();
        }
        return insertAfter(o, cell);
    }

    // layout: remove every element of a collection
    public void removeAll(final Collection c) {
        for (final Object o : c) {
            // Each element removes only the first equal value, so further duplicates of it stay in
            // the list.
            remove(o);
        }
    }
}
