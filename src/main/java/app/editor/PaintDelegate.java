package app.editor;

import java.awt.Graphics2D;

/**
 * One pass of a layered renderer: where its elements come from and how each is painted.
 */
interface PaintDelegate {
    /**
     * The elements this pass paints, handed to the paint methods.
     */
    LayerSource getSource();

    void paint(Graphics2D g, EdgeRealizerHandle edge);

    void paint(Graphics2D g, NodeRealizerImplHandle node);
}
