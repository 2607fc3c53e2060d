/*
 * Grid snapping. When the grid is enabled, snap replaces the target with the grid-rounded source
 * point and returns bits 1 and 2. When it is disabled, the target is left alone and the flags come
 * back unchanged.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;

class GridSnapConstraint extends SnapConstraint {

    private final GridSettings grid;

	GridSnapConstraint(GridSettings gridSettings, double d) {
		super(d);
		grid = gridSettings;
	}

	public byte snap(Point2 sourcePoint, Point2D.Double targetPoint, byte flags) {
		if(grid.isEnabled()) {
			// Rounds the source point, not the current target, so any earlier change to the target
			// is overwritten.
			final double x = sourcePoint.x;
			final double y = sourcePoint.y;
			final double dx = grid.snapX(x);
			final double dy = grid.snapY(y);
			targetPoint.x = dx;
			targetPoint.y = dy;
			return (byte) (1 | 2);
		}
		return flags;
	}

	public boolean matches(Point2 sourcePoint, Point2 targetPoint, byte flags) {
		return grid.isEnabled();
	}
}
