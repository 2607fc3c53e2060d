package diagram.anim;

/**
 * A value an animation drives from a start to an end value by the fraction of its run.
 */
public interface AnimationValue {
    void setStartValue(double value);

    void setEndValue(double value);

    /**
     * Fraction 0 stands for the start value and 1 for the end value.
     */
    void setFraction(double fraction);
}
