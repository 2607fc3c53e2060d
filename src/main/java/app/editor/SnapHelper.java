/*
 * Computes snapped coordinates relative to an origin point, where either axis can be pinned:
 * reversed pins x and flipped pins y to the origin. snapDistance measures how far the snapped
 * values lie from the nearest multiple of a step. A pinned axis with any non-zero offset reports
 * Double.MAX_VALUE instead.
 */
package app.editor;

import app.geom.Insets2;
import app.geom.Point2;

class SnapHelper {
	private boolean reversed;
	private boolean flipped;
	private Point2 origin;
	/**
	 * x and y are stored and exposed but not used by the snapping methods.
	 */
	private double x;
	private double y;

	public SnapHelper(Point2 origin, boolean reversed, boolean flipped,
										double x, double y) {
		this.origin = origin;
		this.reversed = reversed;
		this.flipped = flipped;
		this.x = x;
		this.y = y;
	}

	public SnapHelper(Point2 sourcePoint, double x, double y) {
		this(sourcePoint, false, false, x, y);
	}

	public boolean isFlipped() {
		return flipped;
	}

	public boolean isReversed() {
		return reversed;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public Point2 snapPoint(double mx, double my) {
		return new Point2(snapX(mx), snapY(my));
	}

	/**
	 * Example: with origin (10, 20) and mx = 3, the result is 13, or 10 when reversed.
	 */
	public double snapX(double mx) {
		if (isReversed()) {
			return origin.x;
		} else {
			return origin.x + mx;
		}
	}

	public double snapY(double my) {
		if (isFlipped()) {
			return origin.y;
		} else {
			return origin.y + my;
		}
	}

	// the first argument is the grid step
	public Insets2 snapDistance(double targetX, double snapX, double snapY) {
		final double px = snapX(snapX);
		double dx = snapOffset(px, targetX);

		if (isReversed() && Math.abs(dx) > 0) {
			dx = Double.MAX_VALUE;
		}

		final double py = snapY(snapY);
		double dy = snapOffset(py, targetX);

		if (isFlipped() && Math.abs(dy) > 0) {
			dy = Double.MAX_VALUE;
		}

		return new Insets2(dx, dy);
	}

	public double maxDistance(double targetX, double snapX, double snapY) {
		Insets2 ins = snapDistance(targetX, snapX, snapY);
		// maxDistance and minDistance each recompute snapDistance and compare absolute offsets, so
		// a pinned axis with an offset always wins the maximum.
		return Math.max(Math.abs(ins.getDx()), Math.abs(ins.getDy()));
	}

	public double minDistance(double targetX, double snapX, double snapY) {
		Insets2 ins = snapDistance(targetX, snapX, snapY);
		return Math.min(Math.abs(ins.getDx()), Math.abs(ins.getDy()));
	}

	/**
	 * Signed distance from x to the nearest multiple of step, with halves rounding up. Example: x
	 * = 7 and step = 5 give floor(1.4 + 0.5) = 1, so the result is 5 - 7 = -2. A zero step yields
	 * NaN.
	 */
	private static double snapOffset(double x, double step) {
		return Math.floor((x / step) + 0.5) * step - x;
	}
}
