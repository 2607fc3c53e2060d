/*
 * Holds a position range along an axis and a value range across it, fixed at construction. The
 * orientation is visible to subclasses. Nothing checks that a lower bound lies below its upper
 * bound.
 */
package app.layout;

/**
 * A series bounded in position (along its axis) and in value (across it).
 */
class BoundedBase {
	private final double lowerPosition;
	private final double upperPosition;
	private final double lowerValue;
	private final double upperValue;
	protected final boolean vertical;

	BoundedBase(double lowerPosition, double upperPosition, double lowerValue, double upperValue, boolean vertical) {
		this.lowerPosition = lowerPosition;
		this.upperPosition = upperPosition;
		this.lowerValue = lowerValue;
		this.upperValue = upperValue;
		this.vertical = vertical;
	}

	public double getLowerPosition() {
		return lowerPosition;
	}

	public double getUpperPosition() {
		return upperPosition;
	}

	public double getLowerValue() {
		return lowerValue;
	}

	public double getUpperValue() {
		return upperValue;
	}
}
