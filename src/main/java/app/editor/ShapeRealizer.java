package app.editor;

/**
 * A realizer whose shape is drawn by a ShapeRenderer.
 */
public interface ShapeRealizer {
}
