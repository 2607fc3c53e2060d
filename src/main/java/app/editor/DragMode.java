package app.editor;

/**
 * A drag under way; {@link MouseReleaseHandler} tells it when the button is released.
 */
class DragMode {
    /**
     * Set once the mouse button is released during the drag.
     */
    private boolean released;

    void setReleased(final boolean released) {
        this.released = released;
    }
}
