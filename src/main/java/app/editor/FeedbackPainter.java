package app.editor;

/**
 * A routing context's component painting feedback while editing.
 */
public interface FeedbackPainter {
}
