package app.reflect;

public interface EdgeCursor
        extends Selection {
    public Edge2 edge();

    default Object current() {
        return edge();
    }
}
