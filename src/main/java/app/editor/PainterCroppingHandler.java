package app.editor;

import java.awt.Graphics2D;
import java.awt.Shape;

import app.geom.Listener;

/**
 * Paints a label like PainterSet, with the text cut off at the label's box.
 */
final class PainterCroppingHandler extends PainterSet {
   public void paint(NodeLabelHandle label, Graphics2D g, boolean selected) {
      Listener b = label.getBounds().getBounds();
      Shape clip = g.getClip();
      g.clip(new java.awt.geom.Rectangle2D.Double(b.x, b.y, b.width, b.height));
      super.paint(label, g, selected);
      // The previous clip is put back so later painting is not cut to this label.
      g.setClip(clip);
   }
}
