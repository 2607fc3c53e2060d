package app.layout;

import app.geom.Point2;

/**
 * This class computes the relation between two points:
 * points with equal y are compared by x, other points by y.
 */
class ExtentRelation {
		private Point2 first;
		private Point2 second;

		ExtentRelation(Point2 one, Point2 two) {
			this.first = one;
			this.second = two;
		}
		/**
		 * Only an exact y match counts as the same quadrant.
		 */
		private boolean sameQuadrant() {
			return (first.y == second.y);
		}
		boolean isRightOf() {
			return ((sameQuadrant()) 
			&& (first.x > second.x));
		}
		boolean isLeftOf() {
			return ((sameQuadrant()) 
			&& (first.x < second.x));
		}
		boolean isBelow() {
			return ((!sameQuadrant()) 
			&& (first.y < second.y));
		}
		boolean isAbove() {
			return ((!sameQuadrant()) 
			&& (first.y > second.y));
		}
		/** return the relation code (0 right, 1 left, 2 above, else 3) */
		int relationCode() {
			// The test order decides ties. Equal points, and first points with a smaller y, both
			// fall through to 3.
			if (isRightOf() )  {
				return 0;
			}
			else if (isLeftOf()) {
				return 1;
			}
			else if (isAbove()) {
				return 2;
			}
			else {
				return 3;
			}
		}
		static boolean isSameQuadrant(ExtentRelation relation) {
			return relation.sameQuadrant();
		}
}
