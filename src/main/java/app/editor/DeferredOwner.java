package app.editor;

/**
 * Owner of work that a {@link DeferredRunner} hands on later.
 */
interface DeferredOwner {
    /**
     * Does the work held back until now.
     */
    void flush();
}
