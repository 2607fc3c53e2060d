package app.layout;

import app.geom.Point2;

/**
 * Compares coordinates up to rounding: values that agree to two decimal places are equal.
 */
final class NumberOrder {
    private NumberOrder() {
    }

    static boolean isEqual(double a, double b) {
        // For example 1.004 and 1.001 both round to 1.0 and count as equal, while 1.01 and 1.0 do
        // not.
        return RoundingUtil.roundHalfUp(a, 2) == RoundingUtil.roundHalfUp(b, 2);
    }

    static Point2 round(Point2 p) {
        return new Point2(RoundingUtil.roundHalfUp(p.getX(), 2), RoundingUtil.roundHalfUp(p.getY(), 2));
    }

    /** Orders values ascending, equal up to rounding counting as equal. */
    static int compareValues(double a, double b) {
        return isEqual(a, b) ? 0 : Double.compare(a, b);
    }
}
