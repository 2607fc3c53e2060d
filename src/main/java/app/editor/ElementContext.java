package app.editor;

/**
 * The element an {@link ElementVisitor} is handed.
 */
public interface ElementContext {
}
