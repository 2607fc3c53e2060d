package app.editor;

/**
 * A handle of the editor.
 */
public interface BaseHandle {
}
