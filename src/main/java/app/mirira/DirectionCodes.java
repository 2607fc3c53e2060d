package app.mirira;

/**
 * These byte codes have the same values as the index of the matching Direction constant.
 */
public interface DirectionCodes {

	/**
	 * Code for upward direction.
	 */
	public static final byte UP = 0;

	/**
	 * Code for rightward direction.
	 */
	public static final byte RIGHT = 1;

	/**
	 * Code for downward direction.
	 */
	public static final byte DOWN = 2;

	/**
	 * Code for leftward direction.
	 */
	public static final byte LEFT = 3;
}
