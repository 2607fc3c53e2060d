package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class SelectionRectangle implements Paintable {
   private Rectangle2D.Double rect = new Rectangle2D.Double();
   /**
    * Gray with alpha 100 of 255, so the items under the selection stay visible.
    */
   private Color fillColor = new Color(100, 100, 100, 100);

   SelectionRectangle() {
   }

   public void updateRect(double var1, double var3, double var5, double var7) {
      this.rect.setRect(var1, var3, var5, var7);
   }

   public void paint(Graphics2D var1) {
      // Restores the caller's colour so later painting is unaffected.
      Color var2 = var1.getColor();
      var1.setColor(this.fillColor);
      var1.fill(this.rect);
      var1.setColor(var2);
   }

   public boolean containsPoint(double var1, double var3) {
      return this.rect.contains(var1, var3);
   }

   public Rectangle getBounds() {
      // Rounds outward to the integer rectangle that encloses the double rectangle.
      return this.rect.getBounds();
   }

   /**
    * Returns the live rectangle; changes made through it alter what is painted.
    */
   static Rectangle2D.Double getRect(SelectionRectangle var0) {
      return var0.rect;
   }
}
