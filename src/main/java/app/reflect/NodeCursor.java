/*
 * One cell of a PointList, holding a value and its neighbour links; PointList writes next and
 * previous directly, and the many accessors are alternate names for reading or replacing the value
 * and for stepping to a neighbour.
 */
package app.reflect;

/**
 * Cell of a PointList: the value and the links to the cells before and after it.
 */
public class NodeCursor {
    Object value;
    NodeCursor next;
    NodeCursor previous;

    NodeCursor(final Object value) {
        this.value = value;
    }

    public NodeCursor next() {
        return next;
    }

    public NodeCursor previous() {
        return previous;
    }

    public NodeCursor prev() {
        return previous;
    }

    public Object getValue() {
        return value;
    }

    public Object value() {
        return value;
    }

    public void setValue(final Object value) {
        this.value = value;
    }

    public Object current() {
        return value;
    }

    public void set(final Object value) {
        this.value = value;
    }

    public Object getInfo() {
        return value;
    }

    public void setInfo(final Object value) {
        this.value = value;
    }
}
