/*
 * Snap constraint that pins one coordinate of the target to fixedValue: x when horizontal is true,
 * otherwise y. snap writes that coordinate and ORs bit 1 (for x) or bit 2 (for y) into the
 * incoming flags. matches tests the same coordinate.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;

class AxisLockConstraint extends SnapConstraint {

    private final boolean horizontal;
    private final double fixedValue;

    public AxisLockConstraint(double d, Paintable paintable, boolean horizontal, double fixedValue, Object object) {
        super(d, paintable, object);
        this.horizontal = horizontal;
        this.fixedValue = fixedValue;
    }

    @Override
    public byte snap(final Point2 sourcePoint, final Point2D.Double targetPoint, final byte flags) {
        if (horizontal) {
            targetPoint.x = fixedValue;
            return (byte) (flags | 1);
        }

        targetPoint.y = fixedValue;
        return (byte) (flags | 2);
    }

    @Override
    public boolean matches(Point2 sourcePoint, Point2 targetPoint, byte flags) {
        if (horizontal) {
            // Exact double comparison, so a coordinate that differs from fixedValue only by
            // rounding does not match.
            return targetPoint.x == fixedValue;
        } else {
            return targetPoint.y == fixedValue;
        }
    }
}
