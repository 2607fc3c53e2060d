/*
 * Stores a raw double and reports it multiplied by a fixed scale. For example, with scale 2.5,
 * setting 4 reads back as 10; before any set, get returns 0.
 */
package app.editor;

import app.util.ScalarAccessor;

final class ScaledValue implements ScalarAccessor {
    private final double scale;
    private double value;

    public ScaledValue(double scale) {
        this.scale = scale;
    }

    public double get() {
        return value * scale;
    }

    public void set(double v) {
        value = v;
    }
}
