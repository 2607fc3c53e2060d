/*
 * Animates a label between two states. The constructor records the start and end labels and the
 * shortest signed turn between their angles. interpolate then writes the state for one point in
 * time into arcResult, which is built from the start label and reused by every call.
 */
package app.editor;

import app.geom.Label;

final class ArcInterpolator {

	/**
	 * Output label. Each interpolate call overwrites it, so callers read it after every call
	 * instead of keeping a result per step.
	 */
	final Label arcResult;
	private final Label startPoint;
	private final double startAngle;
	private final Label endPoint;
	private final double sweepAngle;

	ArcInterpolator(Label start, Label end) {
		startPoint = start;
		startAngle = start.getAngle();
		endPoint = end;
		
		// normalize the angle difference to the shortest signed turn
		double angle = end.getAngle() - startAngle;
		// When both angles are equal the sweep stays 0 and no normalization runs.
		if (angle != 0) {
			boolean negative = angle < 0;
			
			if(negative) {
				angle = -angle;
			}
			
			// Reduces the magnitude into the range 0 to 2π. A turn of exactly 2π is left as is and
			// becomes 0 in the step below.
			if(angle > 2 * Math.PI) {
				angle -= 2 * Math.PI * Math.floor(angle / (2 * Math.PI));
			}
			
			// Turns over π go the other way round, and the sign flips when exactly one of reverse
			// and negative holds. Start 0, end 3π/2: the magnitude 3π/2 becomes π/2, and because
			// reverse is true and negative is false the sweep is -π/2.
			boolean reverseDirection = angle > Math.PI;

			if (reverseDirection) {
				angle = 2 * Math.PI - angle;
			}

			if (reverseDirection ^ negative) {
				angle = -angle;
			}
		}
		sweepAngle = angle;
		arcResult = new Label(start);
	}

	void interpolate(final double weight, final double time) {
		final boolean bl = NodeRealizerImplHandle.ENABLED;
		
		// A time of 0 or less, or NaN, selects the start values. A time of 1 or more selects the
		// end values, including size.
		boolean started = 0.0 < time;
		
		if (started && time < 1.0) {
			// Start and end anchors are weighted separately by the caller's weight and time.
			// Weight 0.75 and time 0.25 put the anchor a quarter of the way from start to end.
			// This branch sets no size.
			arcResult.setLocation(weight * startPoint.getAnchorX() + time * endPoint.getAnchorX(), weight * startPoint.getAnchorY() + time * endPoint.getAnchorY());
			
			arcResult.setAngle(startAngle + time * sweepAngle);
			if (!bl) {
				return;
			}
		}
		if (started) {
			arcResult.setLocation(endPoint.getAnchorX(), endPoint.getAnchorY());
			arcResult.setSize(endPoint.getWidth(), endPoint.getHeight());
			arcResult.setAngle(endPoint.getAngle());
			if (!bl) {
				return;
			}
		}
		arcResult.setLocation(startPoint.getAnchorX(), startPoint.getAnchorY());
		arcResult.setSize(startPoint.getWidth(), startPoint.getHeight());
		arcResult.setAngle(startAngle);
	}

}
