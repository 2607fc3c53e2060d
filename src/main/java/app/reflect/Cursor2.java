/*
 * Moves a position over the NodeCursor chain of one PointList, starting at the list's head and
 * stepping along previous or next links. The target becomes null once the walk passes an end, and
 * ok reports that. size reads the list's current size on every call.
 */
package app.reflect;

public class Cursor2
        implements Selection {
    NodeCursor target;

    private final PointList outer;

    protected Cursor2(PointList outer) {
        this.outer = outer;
        resetToStart();
    }

    public boolean hasTarget() {
        return target != null;
    }

    /**
     * Despite its name, this moves one step back along previous, not to the head; target must be
     * non-null.
     */
    public void moveToHead() {
        target = target.previous;
    }

    public void moveToTail() {
        target = target.next;
    }

    public void resetToStart() {
        target = outer.head;
    }

    public void moveToEnd() {
        target = outer.tail;
    }

    public int getSize() {
        return outer.size;
    }

    public Object getValues() {
        return target.value;
    }

    /**
     * This is the only check before calling current, next or prev, because those read through
     * target.
     */
    public boolean ok() {
        return hasTarget();
    }

    public void next() {
        moveToTail();
    }

    public void prev() {
        moveToHead();
    }

    public void toFirst() {
        resetToStart();
    }

    public void toLast() {
        moveToEnd();
    }

    public int size() {
        return getSize();
    }

    public Object current() {
        return getValues();
    }
}
