package app.editor;

/**
 * The port an edge path is routed from or to.
 */
public interface EdgePort {
}
