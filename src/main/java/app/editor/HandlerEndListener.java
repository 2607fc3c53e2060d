package app.editor;

/**
 * Told by the dispatcher's active handler when it has finished, so that the next press looks for
 * a handler again.
 */
final class HandlerEndListener {
    private final ToolDispatcher tool;

    HandlerEndListener(final ToolDispatcher tool) {
        this.tool = tool;
    }

    void finished() {
        // With no active handler, the dispatcher looks for a handler again on the next press.
        ToolDispatcher.setActive(tool, null);
    }
}
