package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws the owner's guide line shifted by a fixed offset.
 */
class OffsetLinePainter implements Paintable {
   private final double dx;
   private final double dy;
   private final OffsetPainterFactory outer;

   OffsetLinePainter(OffsetPainterFactory var1, double var2, double var4) {
      this.outer = var1;
      this.dx = var2;
      this.dy = var4;
   }

   public void paint(Graphics2D var1) {
      // Endpoints are read from the owner on each paint, so the line follows its current position.
      double var2 = WeightedItem.targetOf(OffsetPainterFactory.getOwner(this.outer)).getX(this.dx);
      double var4 = WeightedItem.targetOf(OffsetPainterFactory.getOwner(this.outer)).getY(this.dy);
      var1.setStroke(Strokes.GUIDE_STROKE);
      var1.draw(new Line2D.Double(WeightedItem.sourceOf(OffsetPainterFactory.getOwner(this.outer)).getX(this.dx), WeightedItem.sourceOf(OffsetPainterFactory.getOwner(this.outer)).getY(this.dy), var2, var4));
      // DEFAULT_STROKE is set afterwards rather than restoring the caller's stroke.
      var1.setStroke(Strokes.DEFAULT_STROKE);
   }

   public Rectangle getBounds() {
      double var1 = WeightedItem.targetOf(OffsetPainterFactory.getOwner(this.outer)).getX(this.dx);
      double var3 = WeightedItem.targetOf(OffsetPainterFactory.getOwner(this.outer)).getY(this.dy);
      Rectangle2D.Double var5 = new Rectangle2D.Double(var1, var3, 0.0D, 0.0D);
      var5.add(WeightedItem.sourceOf(OffsetPainterFactory.getOwner(this.outer)).getX(this.dx), WeightedItem.sourceOf(OffsetPainterFactory.getOwner(this.outer)).getY(this.dy));
      Rectangle var6 = var5.getBounds();
      // The 5-pixel margin covers the stroke. A horizontal or vertical line would otherwise have
      // zero height or width.
      var6.grow(5, 5);
      return var6;
   }
}
