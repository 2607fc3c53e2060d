package app.reflect;

/**
 * Cursor over a sequence. The defaults are the other names callers use for the same steps.
 */
public interface Selection {
    public boolean ok();

    public void next();

    public Object current();

    public void prev();

    public void toFirst();

    public void toLast();

    public int size();

    default boolean isValid() {
        return ok();
    }

    default boolean valid() {
        return ok();
    }

    /**
     * True when the cursor is on an element, not when another element follows.
     */
    default boolean hasNext() {
        return ok();
    }

    default void advance() {
        next();
    }

    default void retreat() {
        prev();
    }

    default void reset() {
        toFirst();
    }

    default void rewind() {
        toFirst();
    }

    default void skip() {
        next();
    }

    /**
     * Steps on, from the last element to the first.
     */
    default void cyclicNext() {
        // On a one-element sequence this stays on that element. On an empty sequence it stays
        // invalid.
        next();
        if (!ok()) {
            toFirst();
        }
    }

    default void cyclicPrev() {
        prev();
        if (!ok()) {
            toLast();
        }
    }

    default Object get() {
        return current();
    }

    // layout: the current value read as a point
    default app.geom.Point2 point() {
        // Throws ClassCastException when the current value is not a Point2.
        return (app.geom.Point2) current();
    }
}
