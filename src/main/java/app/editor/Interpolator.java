/*
 * Blends linearly between a start and an end value by a fraction; e.g. start 10, end 20 and
 * fraction 0.25 give 0.75 * 10 + 0.25 * 20 = 12.5.
 */
package app.editor;

final class Interpolator implements Interpolable {
    private final double queue;
    private final double hasData;
    private double transition;

    public Interpolator(double a, final double t) {
        // The fraction starts at 0, so both getters return the start value until setFraction is
        // called.
        this.transition = 0.0;
        this.queue = a;
        this.hasData = t;
    }

    public void setFraction(final double fraction) {
        transition = fraction;
    }

    public double getValue() {
        return (1.0 - transition) * queue + transition * hasData;
    }

    public double getInterpolatedValue() {
        return (1.0 - transition) * queue + transition * hasData;
    }
}
