package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;

import app.geom.Listener;

/**
 * Paints a label: its text in its box, in black; a selected label gets a frame too.
 */
public class PainterSet implements ModelRegistry.Painter, ModelRegistry.SelectionPainter {
   /**
    * One shared instance; the painter keeps no state.
    */
   public static final PainterSet DEFAULT = new PainterSet();

   public void paint(NodeLabelHandle label, Graphics2D g, boolean selected) {
      Listener b = label.getBounds().getBounds();
      g.setColor(Color.black);
      g.setFont(NodeRealizer.FONT);
      // Baseline 2 units plus the font's descent above the box bottom, text 2 units in from the
      // left.
      g.drawString(label.getText(), (float) (b.x + 2), (float) (b.y + b.height - 2 - g.getFontMetrics().getDescent()));
      if (selected) {
         g.draw(new java.awt.geom.Rectangle2D.Double(b.x, b.y, b.width, b.height));
      }
   }
}
