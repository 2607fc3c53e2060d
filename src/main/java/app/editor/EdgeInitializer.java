package app.editor;

/**
 * A routing context's component setting up new edges.
 */
public interface EdgeInitializer {
}
