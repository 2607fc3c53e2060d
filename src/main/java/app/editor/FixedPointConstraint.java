/*
 * Snap constraint that moves the target onto one fixed point, for the Realizer given at
 * construction. snap always sets both coordinates and returns bits 1 and 2, discarding the
 * incoming flags. matches requires exact equality with that point.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;

class FixedPointConstraint extends SnapConstraint {

    private final Point2 target;
    private final Realizer realizer;

    FixedPointConstraint(Realizer realizer, final Point2 targetPoint, PaintableSource source) {
		super(1, source);
		this.realizer = realizer;
		target = targetPoint;
	}

	public byte snap(Point2 sourcePoint, Point2D.Double result, byte flags) {
		result.x = target.getX();
		result.y = target.getY();
		return (byte) ((1 | 2));
	}

	public boolean matches(Point2 sourcePoint, Point2 targetPoint, byte flags) {
		return targetPoint.x == target.getX() && targetPoint.y == target.getY();
	}

    Realizer getRealizer() {
        return this.realizer;
    }
    
}
