/*
 * Paints a guide line between the owner item's source and target, each shifted by the (dx, dy)
 * captured when the painter was made, and reports a box around that line. Positions are read from
 * the owner on every call, so the line follows later changes to source or target.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class OffsetLinePainter implements Paintable {
   private final double dx;
   private final double dy;
   private final OffsetPainterFactory outer;

   OffsetLinePainter(OffsetPainterFactory factory, double dx, double dy) {
      this.outer = factory;
      this.dx = dx;
      this.dy = dy;
   }

   public void paint(Graphics2D graphics) {
      double targetX = WeightedItem.targetOf(OffsetPainterFactory.getOwner(this.outer)).getX(this.dx);
      double targetY = WeightedItem.targetOf(OffsetPainterFactory.getOwner(this.outer)).getY(this.dy);
      graphics.setStroke(Strokes.GUIDE_STROKE);
      graphics.draw(new Line2D.Double(WeightedItem.sourceOf(OffsetPainterFactory.getOwner(this.outer)).getX(this.dx), WeightedItem.sourceOf(OffsetPainterFactory.getOwner(this.outer)).getY(this.dy), targetX, targetY));
      graphics.setStroke(Strokes.DEFAULT_STROKE);
   }

   public Rectangle getBounds() {
      double targetX = WeightedItem.targetOf(OffsetPainterFactory.getOwner(this.outer)).getX(this.dx);
      double targetY = WeightedItem.targetOf(OffsetPainterFactory.getOwner(this.outer)).getY(this.dy);
      Rectangle2D.Double lineBounds = new Rectangle2D.Double(targetX, targetY, 0.0D, 0.0D);
      lineBounds.add(WeightedItem.sourceOf(OffsetPainterFactory.getOwner(this.outer)).getX(this.dx), WeightedItem.sourceOf(OffsetPainterFactory.getOwner(this.outer)).getY(this.dy));
      Rectangle bounds = lineBounds.getBounds();
      // The 5-pixel margin on each side widens the box beyond the bare line, so even a zero-length
      // line gets a box at least 10 by 10.
      bounds.grow(5, 5);
      return bounds;
   }
}
