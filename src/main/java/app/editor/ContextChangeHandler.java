package app.editor;

/**
 * Told when a holder is bound to another routing context.
 */
public interface ContextChangeHandler {
    /**
     * holder already holds the new context.
     */
    void contextChanged(ContextHolder holder);
}
