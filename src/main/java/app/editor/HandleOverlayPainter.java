/*
 * Overlay painter that draws handles first, then decorations over it.
 */
package app.editor;

import java.awt.Graphics2D;

class HandleOverlayPainter extends OverlayPainter {

    void paintLayers(Graphics2D ctx) {
        paintHandles(ctx);
        paintDecorations(ctx);
    }
}
