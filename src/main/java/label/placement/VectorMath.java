package label.placement;

/**
 * Vector tests in screen coordinates (y downward).
 */
final class VectorMath {
    private VectorMath() {
    }

    /**
     * Whether turning from vector a to vector b goes clockwise on the screen (a positive cross
     * product); parallel vectors give false.
     */
    static boolean isClockwise(double ax, double ay, double bx, double by) {
        // Example: a=(1,0) and b=(0,1) give 1*1-0*0=1, so turning from right to down is clockwise.
        return ax * by - ay * bx > 0;
    }
}
