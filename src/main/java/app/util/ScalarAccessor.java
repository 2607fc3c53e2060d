package app.util;

/**
 * A number that can be read and set (ScaledValue); ValueAccessor is a realizer's holder.
 */
public interface ScalarAccessor {
    /**
     * A plain double, read and written as is; the interface sets no range.
     */
    double get();

    void set(double v);
}
