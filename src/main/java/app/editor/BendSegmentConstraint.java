/*
 * Snap constraint for dragging along a bend segment. It takes the drag as an offset from the
 * SnapController's current point and lets BendSegmentInfo adjust that offset. The adjusted
 * coordinate, relative to the info's anchor, is mapped through a SegmentProjector running from the
 * current point to the target, and the result replaces one coordinate of the target. matches
 * always returns false.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;

class BendSegmentConstraint extends SnapConstraint {

    private final byte type;

    private final SnapController controller;
    private final BendSegmentInfo info;

    BendSegmentConstraint(SnapController controller1, double d, BendSegmentInfo bendSegmentInfo, byte b) {
		super(d);
		this.controller = controller1;
        this.info = bendSegmentInfo;
		type = b;
	}

	public boolean matches(Point2 sourcePoint, Point2 targetPoint, byte flags) {
		return false;
	}

	public byte snap(Point2 sourcePoint, Point2D.Double targetPoint, byte flags) {
		final double toX = targetPoint.x;
		final double toY = targetPoint.y;
		final double deltaX = toX - SnapController.getCurrentPoint(controller).x;
		final double deltaY = toY - SnapController.getCurrentPoint(controller).y;
		final Point2 result = info.offsetPoint(deltaX, deltaY);

		SegmentProjector projector = new SegmentProjector(SnapController.getCurrentPoint(controller), toX, toY);
		final Point2 c = info.getAnchor();
		// Type 1 replaces x and keeps the target's y. Type 0 replaces y. Any other type leaves the
		// target unchanged.
		switch (type) {
		case 1:
			targetPoint.setLocation(projector.xAxis.map(result.getX() - c.getX()), toY);
			break;
		case 0:
			targetPoint.setLocation(toX, projector.yAxis.map(result.getY() - c.getY()));
			if(NodeRealizerImplHandle.ENABLED)
			targetPoint.setLocation(projector.xAxis.map(result.getX() - c.getX()), toY);
			break;
		}

		// Flags compare the raw offset with the adjusted offset, not with the final point, and
		// start from 0 instead of the incoming flags. A raw offset of (4, 0) adjusted to (4, 2)
		// reports only bit 2.
		byte ret = 0;
		if(deltaX != result.getX()) {
			if(deltaY != result.getY()) {
				ret |= 1 | 2;
			} else {
				ret |= 1;
			}
		} else {
			if(deltaY != result.getY()) {
				ret |= 2;
			}
		}
		return ret;
	}
}
