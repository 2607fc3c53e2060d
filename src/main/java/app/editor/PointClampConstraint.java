/*
 * Snap constraint that lets the SnapController's constrainer adjust the target in place. It adds
 * bit 1 if x changed and bit 2 if y changed to the incoming flags. matches always returns false.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;

class PointClampConstraint extends SnapConstraint {

    private final SnapController controller;

    PointClampConstraint(SnapController snapController, double d) {
		super(d);
		controller = snapController;
	}

	public byte snap(Point2 sourcePoint, Point2D.Double targetPoint, byte flags) {
		byte result = flags;
		final double x = targetPoint.x;
		final double y = targetPoint.y;
		// The coordinates are captured before adjust so a change can be detected afterwards.
		SnapController.getConstrainer(controller).adjust(targetPoint);
		if (x != targetPoint.x) {
			result |= 1;
		}
		if (y != targetPoint.y) {
			result |= 2;
		}
		return result;
	}

	public boolean matches(Point2 sourcePoint, Point2 targetPoint, byte flags) {
		return false;
	}
}
