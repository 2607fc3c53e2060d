package app.editor;

/**
 * The realizer a snap constraint belongs to.
 */
public interface Realizer {
}
