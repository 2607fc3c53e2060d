package app.editor;

/**
 * Edits a value that comes from a model which may not be ready yet; {@link TabChangeListener}
 * drops the pending model once it stops being ready.
 */
class ValueEditor {
    private ObservableModel pendingSource;

    /**
     * Null drops the pending model.
     */
    static void setPendingSource(final ValueEditor editor, final ObservableModel source) {
        editor.pendingSource = source;
    }
}
