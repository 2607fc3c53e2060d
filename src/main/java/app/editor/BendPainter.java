package app.editor;

/**
 * A routing context's component painting bends.
 */
public interface BendPainter {
}
