package app.editor;

/**
 * A Bezier curve with the bends as control points.
 */
public class BezierPath extends EdgePath {
}
