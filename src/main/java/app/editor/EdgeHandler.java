package app.editor;

/**
 * A routing context's component handling the edges.
 */
public interface EdgeHandler {
}
