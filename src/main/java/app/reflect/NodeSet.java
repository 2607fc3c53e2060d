/*
 * A PointList used to hold Edge2 values, adding typed reads, an edge array and edge cursors; build
 * and edges each return a new cursor over the same list.
 */
package app.reflect;

/**
 * List of edges.
 */
public class NodeSet
        extends PointList {
    public NodeSet() {
    }

    public NodeSet(final EdgeCursor c) {
        // Consumes the given cursor from its current position to its end.
        for (; c.ok(); c.next()) {
            add(c.edge());
        }
    }

    public Edge2 firstEdge() {
        // first throws NullPointerException on an empty list, so callers check isEmpty first.
        return (Edge2) first();
    }

    public Edge2 lastEdge() {
        return (Edge2) last();
    }

    public Edge2 popEdge() {
        return (Edge2) pop();
    }

    public Edge2[] toEdgeArray() {
        final Edge2[] a = new Edge2[size];
        int i = 0;
        for (NodeCursor c = head; c != null; c = c.next) {
            a[i++] = (Edge2) c.value;
        }
        return a;
    }

    public EdgeCursor cursor() {
        return new Cursor(this);
    }

    public EdgeCursor edges() {
        return new Cursor(this);
    }

    static class Cursor
            extends Cursor2
            implements EdgeCursor {
        Cursor(final PointList list) {
            super(list);
        }

        public Edge2 edge() {
            return (Edge2) getValues();
        }

        public Object current() {
            return getValues();
        }
    }

    // graph tree: a list of one edge, walked by a cursor
    public NodeSet(final Edge2 e) {
        add(e);
    }

    public EdgeCursor build() {
        return edges();
    }
}
