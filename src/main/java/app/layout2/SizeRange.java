package app.layout2;

/**
 * A range of sizes, from min to max.
 */
public class SizeRange {
    /**
     * No setter checks that min stays at most max.
     */
    private double min;
    private double max;

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }
}
