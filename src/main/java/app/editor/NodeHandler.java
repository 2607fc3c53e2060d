package app.editor;

/**
 * A routing context's component handling the nodes.
 */
public interface NodeHandler {
}
