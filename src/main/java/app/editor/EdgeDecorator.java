package app.editor;

/**
 * A routing context's component decorating edges.
 */
public interface EdgeDecorator {
}
