/*
 * Paintable that fills an adjustable rectangle with translucent gray and answers hit tests and
 * bounds for it.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class SelectionRectangle implements Paintable {
   private Rectangle2D.Double rect = new Rectangle2D.Double();
   /**
    * An alpha of 100 out of 255 lets the content beneath show through.
    */
   private Color fillColor = new Color(100, 100, 100, 100);

   SelectionRectangle() {
   }

   public void updateRect(double x, double y, double width, double height) {
      this.rect.setRect(x, y, width, height);
   }

   public void paint(Graphics2D graphics) {
      Color previousColor = graphics.getColor();
      graphics.setColor(this.fillColor);
      graphics.fill(this.rect);
      // The caller's color is restored so later painting is not affected.
      graphics.setColor(previousColor);
   }

   public boolean containsPoint(double x, double y) {
      return this.rect.contains(x, y);
   }

   public Rectangle getBounds() {
      return this.rect.getBounds();
   }

   /**
    * Returns the live rectangle rather than a copy, so changes made through it show up in the next
    * paint.
    */
   static Rectangle2D.Double getRect(SelectionRectangle selection) {
      return selection.rect;
   }
}
