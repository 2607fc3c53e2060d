package app.editor;

/**
 * A routing context's component highlighting edges.
 */
public interface EdgeHighlighter {
}
