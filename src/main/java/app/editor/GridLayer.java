package app.editor;

import java.awt.Graphics2D;

/**
 * The pass painting an overlay graph's bodies.
 */
final class GridLayer implements ViewLayer {
    public void paint(final Graphics2D g, final ViewPaintable graph) {
        // Bodies only; labels come in the separate LabelLayer pass.
        graph.paint(g);
    }
}
