package app.editor;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import app.geom.Insets2;
import app.geom.Point2;

/**
 * Snaps moving objects to the nearest snap helper within a tolerance given in screen pixels.
 */
class NodeSnapper extends SnapConstraint {
   private Graph2DViewHandle graph;
   private double tolerance;
   private Point2 origin;
   private List movingObjects;
   private List hitObjects;

   public NodeSnapper(double var1, Graph2DViewHandle var3, double var4, Point2 var6, List var7) {
      super(var1);
      // At least one moving object is required.
      if(var7.isEmpty()) {
         throw new IllegalArgumentException("movingObjects is empty.");
      } else {
         this.graph = var3;
         this.tolerance = var4;
         this.origin = var6;
         this.movingObjects = var7;
         this.hitObjects = new ArrayList();
      }
   }

   /**
    * Shifts the point in place and returns flags: 1 for x snapped, 2 for y, 3 for both, 0 for
    * none.
    */
   public byte snap(Point2 var1, Point2D.Double var2, byte var3) {
      Insets2 var4 = this.nearestObject(var2.x - this.origin.x, var2.y - this.origin.y);
      double var5 = Math.abs(var4.getDx());
      double var7 = Math.abs(var4.getDy());
      // Converts the pixel tolerance to world units; tolerance 10 at zoom 2 gives 5.
      double var9 = this.tolerance / this.graph.getZoom();

      try {
         // If both axes are within tolerance they snap together; otherwise x is checked before y.
         if(Math.max(var5, var7) < var9) {
            var2.x += var4.getDx();
            var2.y += var4.getDy();
            return 3;
         }
      } catch (IllegalArgumentException var12) {
         throw var12;
      }

      try {
         if(var5 < var9) {
            var2.x += var4.getDx();
            return 1;
         }
      } catch (IllegalArgumentException var11) {
         throw var11;
      }

      try {
         if(var7 < var9) {
            var2.y += var4.getDy();
            return 2;
         } else {
            return 0;
         }
      } catch (IllegalArgumentException var10) {
         throw var10;
      }
   }

   /**
    * The offsets are relative to origin. Picks the helper with the smallest minDistance.
    */
   private Insets2 nearestObject(double var1, double var3) {
      boolean var19 = NodeRealizerImplHandle.globalFlag;
      SnapHelper var5 = null;
      SnapHelper var6 = null;
      double var7 = Double.MAX_VALUE;
      double var9 = Double.MAX_VALUE;
      double var11 = this.graph.getSnapEpsilon();
      int var13 = 0;

      while(true) {
         if(var13 < this.movingObjects.size()) {
            SnapHelper var14 = (SnapHelper)this.movingObjects.get(var13);
            double var15 = var14.minDistance(var11, var1, var3);
            if(var19) {
               break;
            }

            // keeps the nearest and the second nearest object
            label89: {
               if(var15 < var7) {
                  var9 = var7;
                  var7 = var15;
                  var6 = var5;
                  var5 = var14;
                  if(!var19) {
                     break label89;
                  }
               }

               if(var15 < var9) {
                  var9 = var15;
                  var6 = var14;
               }
            }

            ++var13;
            if(!var19) {
               continue;
            }
         }

         if(var5 == null) {
            // MAX_VALUE on both axes never passes the tolerance test, so nothing snaps.
            return new Insets2(Double.MAX_VALUE, Double.MAX_VALUE);
         }
         break;
      }

      try {
         Insets2 var21 = var5.snapDistance(var11, var1, var3);
         if(var6 == null) {
            return var21;
         }

         double var16 = var21.getDx();
         double var18 = var21.getDy();
         var21 = var6.snapDistance(var11, var1, var3);
         if(var21.getDx() < Double.MAX_VALUE && var5.isReversed()) {
            var16 = var21.getDx();
         }

         if(var21.getDy() < Double.MAX_VALUE && var5.isFlipped()) {
            var18 = var21.getDy();
         }

         return new Insets2(var16, var18);
      } catch (IllegalArgumentException var22) {
         throw var22;
      }
   }

   public boolean matches(Point2 var1, Point2 var2, byte var3) {
      boolean var18 = NodeRealizerImplHandle.globalFlag;
      // Only this call's hits are kept; the painter shows them.
      this.hitObjects.clear();
      double var4 = var2.x - this.origin.x;
      double var6 = var2.y - this.origin.y;
      double var8 = this.graph.getSnapEpsilon();
      int var10 = 0;

      int var11;
      while(true) {
         if(var10 < this.movingObjects.size()) {
            SnapHelper var29 = (SnapHelper)this.movingObjects.get(var10);
            double var12 = var29.maxDistance(var8, var4, var6);
            // An object counts as hit only when its maxDistance is exactly zero. The method
            // returns true if at least one object is hit.
            var11 = var12 > 0.0D?1:(var12 == 0.0D?0:-1);
            if(var18) {
               break;
            }

            if(var11 == 0) {
               this.hitObjects.add(var29);
            }

            ++var10;
            if(!var18) {
               continue;
            }
         }

         var11 = this.hitObjects.isEmpty()?1:0;
         break;
      }

      return var11 == 0;
   }

   public Paintable getGuide(SnapGuideModel var1, Point2 var2) {
      // The painter draws the hits from the latest collidesAlong call.
      return new HitObjectsPainter(this, var2);
   }

   static List getHitObjects(NodeSnapper var0) {
      return var0.hitObjects;
   }

   static Point2 getOrigin(NodeSnapper var0) {
      return var0.origin;
   }
}
