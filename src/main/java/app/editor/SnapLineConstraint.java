/*
 * Axis lock that also supplies a guide line to paint. getGuide takes the point's offset from the
 * source anchor and asks both guide ends for an x at that offset. It builds a zero-height
 * rectangle from the smaller to the larger x at the first end's y, which FixedSnapLine turns into
 * a paintable.
 */
package app.editor;

import java.awt.geom.Rectangle2D;

import app.geom.Point2;

class SnapLineConstraint extends AxisLockConstraint {

	private final FixedSnapLine fixedSnapLine;
	private final AlignmentGuide guide;

	SnapLineConstraint(final AlignmentGuide alignmentGuide, final double d, final Paintable paintable, final boolean horizontal, final double fixedValue, final Object object, final FixedSnapLine snapLine) {
		super(d, paintable, horizontal, fixedValue, object);
		this.guide = alignmentGuide;
		this.fixedSnapLine = snapLine;
	}

	public Paintable getGuide(final SnapGuideModel source, final Point2 p) {
		final double x = p.x - source.getAnchor().x;
		final double y = p.y - source.getAnchor().y;
		// If the two ends give 40 and 10, the rectangle starts at x 10 and is 30 wide.
		final double min = Math.min(guide.getFirstEnd().getX(x), guide.getSecondEnd().getX(x));
		final double max = Math.max(guide.getFirstEnd().getX(x), guide.getSecondEnd().getX(x));
		final double other = guide.getFirstEnd().getY(y);
		return fixedSnapLine.paintableFor(new Rectangle2D.Double(min, other, max - min, 0.0D));
	}
}
