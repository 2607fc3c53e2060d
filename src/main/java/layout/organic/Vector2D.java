package layout.organic;

/**
 * Simple POJO representing 2D coordinates.
 */
final class Vector2D {
	/**
	 * Plain mutable holder; x and y start at 0.0.
	 */
	double x;
	double y;
}
