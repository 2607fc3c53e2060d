package app.editor;

import java.awt.Graphics2D;

/**
 * An overlay painter that fills and strokes the current shape.
 */
class CompositeOverlayPainter extends OverlayPainterBase {
  /**
   * Paints the current shape to <code>gc</code>. 
   */
  void paintOverlays(Graphics2D gc) {
    // Fill comes first so the stroke is drawn on top of it.
    paintFill(gc);
    paintStroke(gc);
  }
}
