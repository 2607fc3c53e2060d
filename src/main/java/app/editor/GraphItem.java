package app.editor;

/**
 * What a view's edit mode hands the pointer events to while the pointer is over an item that
 * {@link GenericMouseInputEditorProviderDelegate#createItem} returned.
 */
public interface GraphItem {
    /**
     * Gets each press made while the pointer is over this item.
     */
    void dispatchPress(PointerEvent event);
}
