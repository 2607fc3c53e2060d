/*
 * A PointList used to hold NodeHandle values, adding typed reads that cast each value to
 * NodeHandle, node cursors, and an owner reference that the list only stores. A value added
 * through the untyped PointList methods that is not a NodeHandle surfaces as a ClassCastException
 * on a typed read.
 */
package app.reflect;

/**
 * List of nodes.
 */
public class NodeList2
        extends PointList {
    public NodeList2() {
    }

    public NodeList2(final NodeCursorHandle c) {
        // Reads the cursor from its current position to its end, so the caller's cursor is left
        // exhausted.
        for (; c.ok(); c.next()) {
            add(c.node());
        }
    }

    public NodeCursor addNode(final NodeHandle n) {
        return add(n);
    }

    public NodeCursor appendNode(final NodeHandle n) {
        return add(n);
    }

    public void push(final NodeHandle n) {
        // Prepending makes push and popNode work as a stack: the last node pushed is the first
        // popped.
        addFirst(n);
    }

    public NodeHandle firstNode() {
        return (NodeHandle) first();
    }

    public NodeHandle popNode() {
        return (NodeHandle) pop();
    }

    public void removeNode(final NodeCursor cell) {
        removeCell(cell);
    }

    public NodeHandle[] toNodeArray() {
        // The array is sized from the cell count, which every insert and removal keeps in step.
        final NodeHandle[] a = new NodeHandle[size];
        int i = 0;
        for (NodeCursor c = head; c != null; c = c.next) {
            a[i++] = (NodeHandle) c.value;
        }
        return a;
    }

    public NodeCursorHandle cursor() {
        return new Cursor(this);
    }

    public NodeCursorHandle nodes() {
        return new Cursor(this);
    }

    static class Cursor
            extends Cursor2
            implements NodeCursorHandle {
        Cursor(final PointList list) {
            super(list);
        }

        public NodeHandle node() {
            return (NodeHandle) getValues();
        }

        public NodeHandle current() {
            return node();
        }
    }

    // editor: a list of nodes moved to one owner tells the owner

    private Object owner;

    public Object getOwner() {
        return owner;
    }

    public void setOwner(final Object owner) {
        this.owner = owner;
    }

    // grouping: the nodes of a cursor appended

    public void addAll(final NodeCursorHandle c) {
        for (; c.ok(); c.next()) {
            add(c.node());
        }
    }

    // graph tree: a list of one node
    public NodeList2(final NodeHandle n) {
        add(n);
    }
}
