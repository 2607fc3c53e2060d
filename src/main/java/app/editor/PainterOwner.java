package app.editor;

import java.awt.Graphics2D;

/**
 * A renderer whose last pass finishes each element after the shadows of all.
 */
interface PainterOwner {
    /**
     * The layer source of the renderer's primary pass.
     */
    LayerSource getPrimary();

    void finishEdge(Graphics2D g, EdgeRealizerHandle edge);

    void finishNode(Graphics2D g, NodeRealizerImplHandle node);
}
