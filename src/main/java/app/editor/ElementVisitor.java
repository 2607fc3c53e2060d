package app.editor;

/**
 * Visitor for element contexts.
 */
public interface ElementVisitor extends Paintable {
    /**
     * Receives the element context to visit.
     */
    void accept(final ElementContext coordPoint);
}
