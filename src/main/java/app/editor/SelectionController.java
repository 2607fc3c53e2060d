package app.editor;

/**
 * Selection handling that a {@link SelectionStateListener} switches on and off.
 */
class SelectionController {
    private boolean active;

    /**
     * Sets only the flag; c must not be null.
     */
    static void setActive(final SelectionController c, final boolean active) {
        c.active = active;
    }
}
