package app.editor;

/**
 * Source of a drag: holds what the drag under way carries until {@link DragEndListener} clears it.
 */
class DragHost {
    /**
     * What the current drag carries; set only through setPending.
     */
    private Object pending;

    static void setPending(final DragHost host, final Object pending) {
        host.pending = pending;
    }
}
