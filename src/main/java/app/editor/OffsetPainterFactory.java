/*
 * Axis-lock constraint that builds guide painters for its owning item, handing each one the offset
 * of the given point from the context's start point. Example: a start of (10, 20) and a point at
 * (15, 18) give an offset of (5, −2).
 */
package app.editor;

import app.geom.Point2;

class OffsetPainterFactory extends AxisLockConstraint {
   private final WeightedItem outer;

   OffsetPainterFactory(WeightedItem owner, double position, Paintable guide, boolean horizontal, double fixedValue, Object userData) {
      super(position, guide, horizontal, fixedValue, userData);
      this.outer = owner;
   }

   public Paintable createPainter(SnapContext context, Point2 point) {
      double dx = point.x - context.getStartPoint().x;
      double dy = point.y - context.getStartPoint().y;
      return new OffsetLinePainter(this, dx, dy);
   }

   static WeightedItem getOwner(OffsetPainterFactory factory) {
      return factory.outer;
   }
}
