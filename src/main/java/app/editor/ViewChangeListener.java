package app.editor;

/**
 * Told when another view becomes the current one.
 */
public interface ViewChangeListener {
    /**
     * Gets the view that has just become current.
     */
    public void currentViewChanged(ViewBase view);
}
