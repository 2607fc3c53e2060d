package app.editor;

/**
 * The state of a rendering pass handed to a ShapeRenderer.
 */
public interface RenderState {
}
