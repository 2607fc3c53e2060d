package app.editor;

/**
 * Resumable work whose step is named hasNext: true once it is done. It stands among other
 * {@link Stepper}s, so advance is the same step.
 */
interface HasNextSource extends Stepper {
    boolean hasNext();

    default boolean advance() {
        // The sense is inverted: hasNext is true once the work is done, not while more remains.
        return hasNext();
    }
}
