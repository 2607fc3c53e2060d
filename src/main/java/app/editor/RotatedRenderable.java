/*
 * Wraps a renderable and draws it rotated about a fixed centre, which is the centre of the inner
 * bounds at construction. The angle is the direction of the rotation-point vector and is
 * recomputed with atan2 on every paint and bounds query. With normalize set, the angle is folded
 * into the range -π/2 to π/2.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import app.geom.Geometry;
import app.util.Vec2;
import app.util.Vec2Factory;
import app.util.Vec2Ref;

final class RotatedRenderable implements Renderable {

	final private static double HALF_PI = 0.5 * Math.PI;

	final private Renderable inner;
	final private boolean normalize;
	private Vec2 center;
	private Vec2 rotationPoint;
	private final Rectangle bounds;

	RotatedRenderable(Renderable inner, boolean normalize) {
		this.inner = inner;
		this.normalize = normalize;

		final Rectangle bounds = this.inner.getBounds();
		this.center = Vec2Factory.create(bounds.getCenterX(), bounds.getCenterY());
		this.rotationPoint = Vec2Factory.create();
		// A private copy that getBounds passes to Geometry.transformBounds and then returns, so
		// every caller gets this same instance.
		this.bounds = new Rectangle(bounds);

	}

	public Rectangle getBounds() {
		final Rectangle bounds = inner.getBounds();
		// Sizes are rounded up, and the box is re-centred on the stored centre before the rotation
		// about that centre is applied.
		final double w = Math.ceil(bounds.getWidth());
		final double h = Math.ceil(bounds.getHeight());

		final double cx = center.getX();
		final double cy = center.getY();

		final AffineTransform t = new AffineTransform();
		t.translate(cx, cy);
		t.rotate(getAngle());
		t.translate(-cx, -cy);

		Geometry.transformBounds(cx - (w * 0.5),
																			 cy - (h * 0.5),
																			 w, h, t, this.bounds);

		return this.bounds;
	}

	public void paint(Graphics2D g) {
		render(g, false);
	}

	public void paintSelected(Graphics2D g) {
		render(g, true);
	}

	private void render(Graphics2D g, boolean selected) {
		final AffineTransform orig = g.getTransform();
		final Rectangle bounds = this.inner.getBounds();

		// The order matters: move to the centre, rotate, then shift so the inner bounds' midpoint
		// lands on the origin. The caller's transform is restored after painting.
		g.translate(center.getX(), center.getY());
		g.rotate(getAngle());
		g.translate(-bounds.x - (bounds.getWidth() * 0.5),
								-bounds.y - (bounds.getHeight() * 0.5));

		if (selected) {
			this.inner.paintSelected(g);
			if (NodeRealizerImplHandle.TEST) {
				inner.paint(g);
			}
		} else {
			this.inner.paint(g);
		}

		g.setTransform(orig);
	}

	Vec2Ref getCenterPoint() {
		return this.center;
	}

	Vec2Ref getRotationPoint() {
		return this.rotationPoint;
	}

	private double getAngle() {
		// atan2(y, x) gives the vector's direction in radians, between -π and π.
		double angle = Math.atan2(rotationPoint.getY(), rotationPoint.getX());

		if (!normalize) {
			return angle;
		}

		// Example: an angle of -3π/4 becomes π/4, and an angle of 3π/4 becomes -π/4.
		if (angle < -HALF_PI) {
			angle += Math.PI;
			if (!NodeRealizerImplHandle.TEST) {
				return angle;
			}
		}
		if (angle > HALF_PI) {
			angle -= Math.PI;
		}
		return angle;
	}

}
