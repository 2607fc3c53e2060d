/*
 * Callback interface that receives a Throwable to handle.
 */
package app.editor;

public interface ErrorHandler {
    void handle(Throwable error);
}
