package app.editor;

/**
 * A routing context's component computing edge paths.
 */
public interface PathCalculator {
}
