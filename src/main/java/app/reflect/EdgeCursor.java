package app.reflect;

public interface EdgeCursor
        extends Selection {
    public Edge2 edge();

    default Object current() {
        return edge();
    }

    // planar embedding: one step around a node, from the last edge to the first
    default void step() {
        // After the last edge it wraps to the first, so a walk around a node never runs off the
        // end.
        cyclicNext();
    }
}
