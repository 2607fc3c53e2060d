/*
 * Holds a double that is stored as an offset from a fixed minimum, and reports changes to its
 * AxisEnd owner once the first value is set. delta is the initial value minus the minimum, and
 * clamp uses its sign to decide which offsets are allowed.
 */
package app.editor;

final class BoundedValue {
    final AxisEnd owner;
    final double minValue;
    final double delta;
    private double currentValue;
    private boolean initialized;

    BoundedValue(AxisEnd owner, double minValue, double initialValue) {
        this.owner = owner;
        this.minValue = minValue;
        this.currentValue = initialValue;
        this.delta = initialValue - minValue;
    }

    double getValue() {
        return currentValue;
    }

    /**
     * An offset whose sign opposes delta collapses to minValue. For example, with minValue 10 and
     * an initial value of 15, delta is 5, so an offset of -3 gives 10 and an offset of 4 gives 14.
     */
    double clamp(double raw) {
        if ((raw < 0.0 && delta > 0.0) || (raw > 0.0 && delta < 0.0)) {
            if (!NodeRealizerImplHandle.FLAG) return minValue;
        }
        return minValue + raw;
    }

    void setOffset(double offset) {
        double newValue = clamp(offset);
        // The first call only records the value and marks it initialized. Later calls notify the
        // owner only when the clamped value actually differs from the current one.
        if (initialized) {
            if (currentValue == newValue) return;
            currentValue = newValue;
            owner.notifyChanged();
            if (!NodeRealizerImplHandle.FLAG) return;
        }
        currentValue = newValue;
        initialized = true;
    }
}
