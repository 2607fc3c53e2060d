/*
 * Non-instantiable holder class; its private constructor blocks creating instances.
 */
package app.editor;

public final class EditorUtils {
    private EditorUtils() {
    }
}
