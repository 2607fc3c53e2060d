package app.editor;

/**
 * The input a path handed to a PathConsumer was computed from.
 */
public interface PathInput {
}
