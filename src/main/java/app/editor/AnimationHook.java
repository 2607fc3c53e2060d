package app.editor;

/**
 * Told which elements an animation holds while it runs: register at its start, unregister at its
 * end.
 */
interface AnimationHook {
    void register(Object element);

    /**
     * Called with the element that register was given.
     */
    void unregister(Object element);
}
