package app.editor;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tools of an editor and the context they work in ({@link ToolInstaller} adds them).
 */
class EditorController {
    /**
     * The tools are held in the order ToolInstaller adds them.
     */
    final List tools = new ArrayList();
    private final Object context;

    EditorController(final Object context) {
        this.context = context;
    }

    /**
     * Static access to the private context; it is the same object for every tool of this
     * controller.
     */
    static Object getContext(final EditorController c) {
        return c.context;
    }
}
