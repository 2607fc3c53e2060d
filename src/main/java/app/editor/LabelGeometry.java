package app.editor;

import java.awt.font.FontRenderContext;

/**
 * Size and hit test of a text item.
 */
interface LabelGeometry {
    /**
     * Sets the item's size from its text as measured with the given font context.
     */
    void updateSize(NodeItem item, FontRenderContext context);

    boolean contains(NodeItem item, double x, double y);
}
