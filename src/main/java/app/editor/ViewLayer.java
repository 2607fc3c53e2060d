package app.editor;

import java.awt.Graphics2D;

/**
 * One pass of an overlay graph; the passes are painted in the order they were added.
 */
interface ViewLayer {
    /**
     * Paints this pass of graph onto g.
     */
    void paint(Graphics2D g, ViewPaintable graph);
}
