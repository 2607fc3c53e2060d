package app.mirira;

/**
 * Only the four constants exist, because the constructor is private, so comparing with == is
 * reliable.
 */
public final class Direction {

	/**Upwards direction.*/
	public static final Direction UP = new Direction(0);

	/**Rightwards direction.*/
	public static final Direction RIGHT = new Direction(1);

	/**Downwards direction.*/
	public static final Direction DOWN = new Direction(2);

	/**Leftwards direction.*/
	public static final Direction LEFT = new Direction(3);

	/**Internal index code for calculations.*/
	private final int index;

	/**
	 * Constructs a new direction.
	 * 
	 * @param i
	 *            internal index code.
	 */
	private Direction(int i) {
		this.index = i;
	}

	/**
	 * Returns the direction that results from turning 90 degrees to the right.
	 * 
	 * @return <tt>Direction</tt> new direction.
	 * @throws IllegalArgumentException
	 *             if this is not a valid direction.
	 */
	public Direction turnRight() {
		// Indices go clockwise (0 up, 1 right, 2 down, 3 left), so turning right is (index+1) mod
		// 4; for example, up gives right.
		switch (index) {
		case 0: // up
			return RIGHT;
		case 1: // right
			return DOWN;
		case 2: // down
			return LEFT;
		case 3: // left
			return UP;
		default:
			throw new IllegalArgumentException("Invalid direction: " + index);
		}
	}

	/**
	 * Returns the direction that results from turning 90 degrees to the left.
	 * 
	 * @return <tt>Direction</tt> new direction.
	 * @throws IllegalArgumentException
	 *             if this is not a valid direction.
	 */
	public Direction turnLeft() {
		// Turning left is (index+3) mod 4; for example, up (0) gives left (3).
		switch (index) {
		case 0: // up
			return LEFT;
		case 1: // right
			return UP;
		case 2: // down
			return RIGHT;
		case 3: // left
			return DOWN;
		default:
			throw new IllegalArgumentException("Invalid direction: " + index);
		}
	}

	/**
	 * Returns the new direction, which results in turning of 180 degrees based
	 * on the current direction.
	 * 
	 * @return <tt>Direction</tt> new direction.
	 * @throws IllegalArgumentException
	 *             if this is not a valid direction.
	 */
	public Direction opposite() {
		// The opposite is (index+2) mod 4; for example, right (1) gives left (3).
		switch (index) {
		case 0: // up
			return DOWN;
		case 1: // right
			return LEFT;
		case 2: // down
			return UP;
		case 3: // left
			return RIGHT;
		default:
			throw new IllegalArgumentException("Invalid direction: " + index);
		}
	}

	/**
	 * Checks whether the direction is horizontal or not.
	 * 
	 * @return true if the direction value is horizontal otherwise false.
	 */
	public boolean isHorizontal() {		
		if (index == RIGHT.index || index == LEFT.index ) {
			return true;
		}

		return false;
	}

	/**
	 * Checks whether the direction is vertical or not.
	 * 
	 * @return true if the direction value is vertical otherwise false.
	 */
	public boolean isVertical() {
		if (index == UP.index || index == DOWN.index ) {
			return true;
		}

		return false;
	}

	/**
	 * The index matches the byte codes in DirectionCodes.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Returns a string description of the direction.
	 * 
	 * @return <tt>String</tt> represent the direction.
	 * @throws IllegalArgumentException
	 *             if this is not a valid direction.
	 */
	public String toString() {
		// Gives single-character arrows for logging.
		switch (index) {
		case 0:
			return "^";
		case 1:
			return ">";
		case 2:
			return "v";
		case 3:
			return "<";
		default:
			throw new IllegalArgumentException("Invalid direction: " + index);
		}
	}

}
