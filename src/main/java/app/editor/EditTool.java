package app.editor;

/**
 * The editing tool of an {@link EditorController}.
 */
class EditTool {
    final EditorController controller;

    /**
     * Keeps the controller it was made for, so the tool can reach that editor's tools and context.
     */
    EditTool(final EditorController controller) {
        this.controller = controller;
    }
}
