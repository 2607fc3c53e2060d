/*
 * Builds a graph item for a node hit at a view point.
 */
package app.editor;

public interface GenericMouseInputEditorProviderDelegate {
    GraphItem createItem(NodeRealizerImplHandle node, Graph2DViewHandle view, double worldX, double worldY, HitInfoHandle hitInfo);
}
