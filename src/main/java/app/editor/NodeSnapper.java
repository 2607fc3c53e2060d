/*
 * Snap constraint that aligns a group of moving objects with nearby targets, measuring every
 * offset relative to origin. matches records the moving objects whose maxDistance at the anchor's
 * offset is exactly zero and reports a match when any are found; the guide from getGuide paints
 * those hits. snap takes the offset from the nearest objects and turns the screen tolerance into
 * world units by dividing it by the zoom. It then shifts the result point on each axis within
 * tolerance and returns a code for which axes moved.
 */
package app.editor;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import app.geom.Insets2;
import app.geom.Point2;

class NodeSnapper extends SnapConstraint {
   private Graph2DViewHandle graph;
   /**
    * Tolerance in screen units; snap divides it by the view zoom.
    */
   private double tolerance;
   private Point2 origin;
   private List movingObjects;
   /**
    * Moving objects hit by the latest matches call; the list is cleared and refilled on each call,
    * and the guide painter reads it.
    */
   private List hitObjects;

   /**
    * movingObjects must be non-empty and hold SnapHelper instances, because both loops cast each
    * element.
    */
   public NodeSnapper(double position, Graph2DViewHandle graph, double tolerance, Point2 origin, List movingObjects) {
      super(position);
      if(movingObjects.isEmpty()) {
         throw new IllegalArgumentException("movingObjects is empty.");
      } else {
         this.graph = graph;
         this.tolerance = tolerance;
         this.origin = origin;
         this.movingObjects = movingObjects;
         this.hitObjects = new ArrayList();
      }
   }

   /**
    * Returns 3 and moves both coordinates when both axes are within tolerance, 1 when only x is, 2
    * when only y is, and 0 otherwise. Example: tolerance 10 at zoom 2 gives 5 world units, so an
    * offset of (3, −8) moves x by 3 and returns 1.
    */
   public byte snap(Point2 anchor, Point2D.Double result, byte mode) {
      Insets2 offset = this.nearestObject(result.x - this.origin.x, result.y - this.origin.y);
      double dx = Math.abs(offset.getDx());
      double dy = Math.abs(offset.getDy());
      double worldTolerance = this.tolerance / this.graph.getZoom();

      try {
         // Both axes are tested together first, so a point that is close on both moves on both in
         // one step.
         if(Math.max(dx, dy) < worldTolerance) {
            result.x += offset.getDx();
            result.y += offset.getDy();
            return 3;
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      try {
         if(dx < worldTolerance) {
            result.x += offset.getDx();
            return 1;
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      try {
         if(dy < worldTolerance) {
            result.y += offset.getDy();
            return 2;
         } else {
            return 0;
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   /**
    * Finds the two moving objects with the smallest minDistance at the offset and starts from the
    * nearest one's snapDistance. If a second object exists, its x component replaces the nearest's
    * when it is below Double.MAX_VALUE and the nearest isReversed; its y component does the same
    * when the nearest isFlipped. (MAX_VALUE, MAX_VALUE) means no snap, since it lies outside every
    * finite tolerance.
    */
   private Insets2 nearestObject(double offsetX, double offsetY) {
      boolean flag = NodeRealizerImplHandle.globalFlag;
      SnapHelper nearest = null;
      SnapHelper secondNearest = null;
      double nearestDistance = Double.MAX_VALUE;
      double secondDistance = Double.MAX_VALUE;
      double epsilon = this.graph.getSnapEpsilon();
      int i = 0;

      while(true) {
         if(i < this.movingObjects.size()) {
            SnapHelper helper = (SnapHelper)this.movingObjects.get(i);
            double distance = helper.minDistance(epsilon, offsetX, offsetY);
            if(flag) {
               break;
            }

            // keeps the nearest and the second nearest object
            label89: {
               // The comparison is strict, so ties keep the earlier object. For example, distances
               // 4, 2, 3 end with 2 as nearest and 3 as second.
               if(distance < nearestDistance) {
                  secondDistance = nearestDistance;
                  nearestDistance = distance;
                  secondNearest = nearest;
                  nearest = helper;
                  if(!flag) {
                     break label89;
                  }
               }

               if(distance < secondDistance) {
                  secondDistance = distance;
                  secondNearest = helper;
               }
            }

            ++i;
            if(!flag) {
               continue;
            }
         }

         // A null nearest here means no distance fell below MAX_VALUE, for example because the
         // list is empty.
         if(nearest == null) {
            return new Insets2(Double.MAX_VALUE, Double.MAX_VALUE);
         }
         break;
      }

      try {
         Insets2 delta = nearest.snapDistance(epsilon, offsetX, offsetY);
         if(secondNearest == null) {
            return delta;
         }

         double dx = delta.getDx();
         double dy = delta.getDy();
         delta = secondNearest.snapDistance(epsilon, offsetX, offsetY);
         if(delta.getDx() < Double.MAX_VALUE && nearest.isReversed()) {
            dx = delta.getDx();
         }

         if(delta.getDy() < Double.MAX_VALUE && nearest.isFlipped()) {
            dy = delta.getDy();
         }

         return new Insets2(dx, dy);
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   /**
    * A hit is any moving object whose maxDistance at the anchor's offset from origin is exactly
    * 0.0; the result is true when at least one hit was recorded.
    */
   public boolean matches(Point2 ref, Point2 anchor, byte mode) {
      boolean flag = NodeRealizerImplHandle.globalFlag;
      // Clearing first makes hitObjects reflect only this call, which is what the guide from
      // getGuide paints.
      this.hitObjects.clear();
      double offsetX = anchor.x - this.origin.x;
      double offsetY = anchor.y - this.origin.y;
      double epsilon = this.graph.getSnapEpsilon();
      int i = 0;

      int cmp;
      while(true) {
         if(i < this.movingObjects.size()) {
            SnapHelper helper = (SnapHelper)this.movingObjects.get(i);
            double distance = helper.maxDistance(epsilon, offsetX, offsetY);
            cmp = distance > 0.0D?1:(distance == 0.0D?0:-1);
            if(flag) {
               break;
            }

            if(cmp == 0) {
               this.hitObjects.add(helper);
            }

            ++i;
            if(!flag) {
               continue;
            }
         }

         cmp = this.hitObjects.isEmpty()?1:0;
         break;
      }

      return cmp == 0;
   }

   /**
    * The painter reads hitObjects and origin through the static accessors below, so it shows the
    * hits of the latest matches call.
    */
   public Paintable getGuide(SnapGuideModel model, Point2 anchor) {
      return new HitObjectsPainter(this, anchor);
   }

   static List getHitObjects(NodeSnapper snapper) {
      return snapper.hitObjects;
   }

   static Point2 getOrigin(NodeSnapper snapper) {
      return snapper.origin;
   }
}
