package app.editor;

/**
 * A value that follows the fraction of a running animation.
 */
interface Interpolable {
    /**
     * getValue reports the value for the last fraction set.
     */
    void setFraction(double fraction);

    double getValue();
}
