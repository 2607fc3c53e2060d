package app.editor;

/**
 * Holds the current view and tells attached listeners when it changes.
 */
public interface ViewController {
    public void attach(ViewChangeListener listener);

    public void detach(ViewChangeListener listener);

    public ViewBase getView();
}
