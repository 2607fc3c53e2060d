/*
 * A guide line between two GuideEnds that offers a SnapConstraint for a SnapCandidate lying within
 * tolerance of the line and overlapping its extent. The constructor decides from the two ends
 * whether the guide is active and whether it is horizontal. snap reads both ends shifted by the
 * drag delta dx, dy. moveBy shifts both ends by the same amount, so the coordinate they shared at
 * construction stays shared.
 */
package app.editor;

import app.geom.Point2;

public final class AlignmentGuide {
   /**
    * Only the second end's coordinate is used for the snap offset. Both ends are used for the span
    * that a candidate must overlap.
    */
   private final GuideEnd secondEnd;
   private final GuideEnd firstEnd;
   /**
    * False when the ends line up on neither x nor y; snap then returns NULL_CONSTRAINT for every
    * candidate.
    */
   private boolean active;
   /**
    * True when the ends share x. It picks which candidate orientation matches (1 for true) and
    * whether x or y is snapped.
    */
   boolean horizontal;

   public GuideEnd getFirstEnd() {
      return this.firstEnd;
   }

   public GuideEnd getSecondEnd() {
      return this.secondEnd;
   }

   /**
    * Both ends move by the same delta, so the shared x or y found by the constructor remains equal
    * between them.
    */
   void moveBy(double dx, double dy) {
      this.secondEnd.moveBy(dx, dy);
      this.firstEnd.moveBy(dx, dy);
   }

   /**
    * Ends (10, 0) and (10, 50) give d1 = 0 and d2 = -50, so the guide is horizontal and active.
    * Ends (10, 0) and (40, 0) give d2 = 0 and d1 = -30, so it is active and not horizontal. Two
    * ends at one point with equal sides leave it inactive.
    */
   public AlignmentGuide(GuideEnd firstEnd, GuideEnd secondEnd) {
      boolean flag = NodeRealizerImplHandle.FLAG;
      double d1 = firstEnd.getLocation().x - secondEnd.getLocation().x;
      double d2 = firstEnd.getLocation().y - secondEnd.getLocation().y;
      // Coincident ends still form a guide when their xSide values differ.
      if (d1 == 0.0D && (d2 != 0.0D || firstEnd.xSide() != secondEnd.xSide())) {
         this.horizontal = true;
         this.active = true;
         if (!flag) {
            this.firstEnd = firstEnd;
            this.secondEnd = secondEnd;
            return;
         }
      }

      if (d2 == 0.0D && (d1 != 0.0D || firstEnd.ySide() != secondEnd.ySide())) {
         this.horizontal = false;
         this.active = true;
         if (flag) {
            this.active = false;
            this.horizontal = true;
         }
      } else {
         // Ends that differ on both axes cannot form a guide, so it stays inactive.
         this.active = false;
         this.horizontal = true;
      }

      this.firstEnd = firstEnd;
      this.secondEnd = secondEnd;
   }

   /**
    * Returns NULL_CONSTRAINT for an inactive guide, a candidate of the other orientation, an
    * offset not strictly below tolerance, or spans that do not overlap.
    */
   SnapConstraint snap(SnapCandidate candidate, Point2 origin, double dx, double dy, double tolerance) {
      if (!this.active) {
         return SnapConstraint.NULL_CONSTRAINT;
      } else if (this.horizontal == (candidate.getOrientation() == 1)) {
         Point2 position = candidate.getPosition();
         double offset;
         double spanStart;
         double spanEnd;
         double halfSize;
         if (this.horizontal) {
            // Because both ends share x, the second end's x, shifted by dx, stands for the whole
            // line.
            offset = position.x - this.secondEnd.getX(dx);
            if (Math.abs(offset) < tolerance) {
               spanStart = Math.min(this.secondEnd.getY(dy), this.firstEnd.getY(dy));
               spanEnd = Math.max(this.secondEnd.getY(dy), this.firstEnd.getY(dy));
               // The comparisons are strict: a span that only touches the candidate's lower or
               // upper bound does not snap.
               if (spanStart < candidate.getUpper() && spanEnd > candidate.getLower()) {
                  if (candidate instanceof GuideSegment) {
                     halfSize = 0.5D * candidate.getSize();
                     // The snap coordinate is origin.x + dx + offset. With origin.x 100, dx 4,
                     // candidate x 110 and end x 107, offset is 3 and the coordinate is 107.
                     // GuideSegment candidates get a locator bound to this guide; the rest go
                     // through SnapConstraint.create.
                     return new SnapLineLocator(this, halfSize, null, true, origin.x + dx + offset, candidate.getReference(), candidate);
                  }

                  return SnapConstraint.create(0.5D * candidate.getSize(), candidate, true, origin.x + dx + offset, candidate.getReference());
               }
            }
         } else {
            // Same test on the other axis, using the y of the second end shifted by dy.
            offset = position.y - this.secondEnd.getY(dy);
            if (Math.abs(offset) < tolerance) {
               spanStart = Math.min(this.secondEnd.getX(dx), this.firstEnd.getX(dx));
               spanEnd = Math.max(this.secondEnd.getX(dx), this.firstEnd.getX(dx));
               if (spanStart < candidate.getUpper() && spanEnd > candidate.getLower()) {
                  if (candidate instanceof GuideSegment) {
                     halfSize = 0.5D * candidate.getSize();
                     return new SnapLineConstraint(this, halfSize, null, false, origin.y + dy + offset, candidate.getReference(), candidate);
                  }

                  return SnapConstraint.create(0.5D * candidate.getSize(), candidate, false, origin.y + dy + offset, candidate.getReference());
               }
            }
         }

         return SnapConstraint.NULL_CONSTRAINT;
      } else {
         return SnapConstraint.NULL_CONSTRAINT;
      }
   }

   static GuideEnd secondEndOf(AlignmentGuide guide) {
      return guide.secondEnd;
   }

   static GuideEnd firstEndOf(AlignmentGuide guide) {
      return guide.firstEnd;
   }
}
