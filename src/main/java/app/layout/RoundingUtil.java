package app.layout;

import java.math.BigDecimal;

/**
 * Small utility for decimal rounding using {@link BigDecimal}.
 */
class RoundingUtil {
    private RoundingUtil() {
    }

    /**
     * Rounds towards negative infinity.
     * @param value the value to round
     * @param decimalPlace number of decimal places
     * @return rounded value
     */
    static double roundFloor(double value, int decimalPlace) {
        // Floor works toward negative infinity, so roundFloor(-1.25, 1) is -1.3.
        return roundWithMode(value, decimalPlace, BigDecimal.ROUND_FLOOR);
    }

    /**
     * Rounds towards positive infinity.
     * @param value the value to round
     * @param decimalPlace number of decimal places
     * @return rounded value
     */
    static double roundCeiling(double value, int decimalPlace) {
        return roundWithMode(value, decimalPlace, BigDecimal.ROUND_CEILING);
    }

    /**
     * Rounds half up.
     * @param value the value to round
     * @param decimalPlace number of decimal places
     * @return rounded value
     */
    static double roundHalfUp(double value, int decimalPlace) {
        return roundWithMode(value, decimalPlace, BigDecimal.ROUND_HALF_UP);
    }

    private static double roundWithMode(double value, int decimalPlace, int roundingMode) {
        // Going through Double.toString keeps the short decimal form. So roundHalfUp(2.675, 2)
        // gives 2.68, not the 2.67 that the exact binary value would round to. NaN and infinity
        // make the BigDecimal constructor throw NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
        BigDecimal roundedDecimal = bigDecimal.setScale(decimalPlace, roundingMode);
        return roundedDecimal.doubleValue();
    }
}
