package app.editor;

/**
 * Where a PathConsumer puts what it derives from a path.
 */
public interface PathResult {
}
