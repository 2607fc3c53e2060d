package app.layout;

/**
 * An axis along which something is routed or drawn, horizontal or vertical. It takes part in
 * routing until it is blocked; its weight is 1 and it is not flexible unless a subclass says so.
 */
abstract class AxisBase {
	private final boolean vertical;
	/**
	 * Starts unblocked, so a new axis is routable until setBlocked(true) is called.
	 */
	private boolean blocked;

	AxisBase(boolean vertical) {
		this.vertical = vertical;
	}

	public boolean isVertical() {
		return vertical;
	}

	boolean isRoutable() {
		return !blocked;
	}

	void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}

	/**
	 * Constant here; subclasses override this and isFlexible for other behaviour.
	 */
	double getWeight() {
		return 1.0;
	}

	boolean isFlexible() {
		return false;
	}
}
