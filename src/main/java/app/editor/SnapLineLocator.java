/*
 * An AxisLockConstraint whose guide is a zero-width rectangle, rebuilt from an AlignmentGuide for
 * each anchor. getGuide measures the anchor relative to the model's anchor and asks both guide
 * ends for their y at that shift. It then has the FixedSnapLine produce a Paintable for a
 * rectangle at the second end's x, spanning from the smaller y to the larger one.
 */
package app.editor;

import java.awt.geom.Rectangle2D;

import app.geom.Point2;

class SnapLineLocator extends AxisLockConstraint {
    private final FixedSnapLine fixedSnapLine;
    private final AlignmentGuide alignmentGuide;

    SnapLineLocator(
            AlignmentGuide alignmentGuide,
            double position,
            Paintable guide,
            boolean isVertical,
            double anchorOffset,
            Object relatedEdge,
            FixedSnapLine fixedSnapLine) {
        super(position, guide, isVertical, anchorOffset, relatedEdge);

        this.alignmentGuide = alignmentGuide;
        this.fixedSnapLine = fixedSnapLine;
    }

    public Paintable getGuide(SnapGuideModel model, Point2 anchor) {
        double adjustedX = anchor.x - model.getAnchor().x;
        double adjustedY = anchor.y - model.getAnchor().y;

        // Taking the min and max makes the span independent of which end lies higher. For example,
        // ends at y 40 and 10 give minY 10 and a height of 30.
        double minY =
                Math.min(
                        alignmentGuide.getSecondEnd().getY(adjustedY),
                        alignmentGuide.getFirstEnd().getY(adjustedY));

        double maxY =
                Math.max(
                        alignmentGuide.getSecondEnd().getY(adjustedY),
                        alignmentGuide.getFirstEnd().getY(adjustedY));
        return fixedSnapLine
                .paintableFor(
                        new Rectangle2D.Double(
                                alignmentGuide.getSecondEnd().getX(adjustedX),
                                minY,
                                0,
                                maxY - minY));
    }
}
