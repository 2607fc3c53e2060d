package app.editor;

/**
 * What a path handed to a PathConsumer was made for.
 */
public interface PathSource {
}
