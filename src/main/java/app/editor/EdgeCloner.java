package app.editor;

/**
 * A routing context's component copying edges.
 */
public interface EdgeCloner {
}
