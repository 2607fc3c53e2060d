package app.editor;

import java.awt.Graphics2D;

/**
 * An overlay painter that paints only the border of a
 *  region shape.
 * 
 */
class BoundaryOverlayPainter extends OverlayPainterBase {

  /**
   * Paints the outline of the current shape to <code>gc</code>. 
   */
  void paintOverlays(Graphics2D gc) {
      // Only the outline is drawn; the interior stays untouched.
      paintOutline(gc);
  }
}
