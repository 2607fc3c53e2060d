package app.editor;

/**
 * Base of the editor handles ({@link EditorHandle}).
 */
public interface BaseHandle {
}
