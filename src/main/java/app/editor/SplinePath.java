package app.editor;

/**
 * A spline through the bends.
 */
public class SplinePath extends EdgePath {
}
