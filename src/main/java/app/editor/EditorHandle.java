/*
 * Handle interface that adds access to a primary and a secondary LayerSource.
 */
package app.editor;

public interface EditorHandle extends BaseHandle {
    LayerSource getSecondary();

    LayerSource getPrimary();
}
