package app.editor;

import app.geom.Point2;

class OffsetPainterFactory extends AxisLockConstraint {
   private final WeightedItem outer;

   OffsetPainterFactory(WeightedItem var1, double var2, Paintable var4, boolean var5, double var6, Object var8) {
      super(var2, var4, var5, var6, var8);
      this.outer = var1;
   }

   /**
    * The offset is the move since the context's start point. Start (10,20) and point (15,18) give
    * (5,-2).
    */
   public Paintable createPainter(SnapContext var1, Point2 var2) {
      double var3 = var2.x - var1.getStartPoint().x;
      double var5 = var2.y - var1.getStartPoint().y;
      return new OffsetLinePainter(this, var3, var5);
   }

   static WeightedItem getOwner(OffsetPainterFactory var0) {
      return var0.outer;
   }
}
