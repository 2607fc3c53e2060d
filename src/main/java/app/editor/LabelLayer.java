package app.editor;

import java.awt.Graphics2D;

/**
 * The pass painting an overlay graph's labels, above all bodies.
 */
final class LabelLayer implements ViewLayer {
    public void paint(final Graphics2D g, final ViewPaintable graph) {
        // Runs as its own pass after the bodies, so labels end up above them.
        graph.paintLabels(g);
    }
}
