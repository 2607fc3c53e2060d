package app.editor;

/**
 * The dragging tool of an {@link EditorController}, working in the controller's context.
 */
class DragTool {
    final EditorController controller;
    /**
     * Kept as given with the controller.
     */
    final Object context;

    DragTool(final EditorController controller, final Object context) {
        this.controller = controller;
        this.context = context;
    }
}
