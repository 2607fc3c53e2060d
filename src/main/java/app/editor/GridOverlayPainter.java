/*
 * Overlay painter that draws the grid first, then decorations over it.
 */
package app.editor;

import java.awt.Graphics2D;

class GridOverlayPainter extends OverlayPainter {

    void paintLayers(Graphics2D ctx) {
        paintGrid(ctx);
        paintDecorations(ctx);
    }
}
