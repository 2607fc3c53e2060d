/*
 * NodeStyle holding a minimum and a maximum size. The no-argument form uses 0 by 0 as the minimum
 * and Double.MAX_VALUE on both axes as the maximum.
 */
package app.editor;

import app.geom.Dimension2;

public class BoundsRect implements NodeStyle {
    private Dimension2 min;
    private Dimension2 max;

    public BoundsRect() {
        this(0, 0, Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public BoundsRect(double minWidth, double minHeight, double maxWidth, double maxHeight) {
        this(new Dimension2(minWidth, minHeight), new Dimension2(maxWidth, maxHeight));   
    }

    /**
     * Stores the given Dimension2 references directly. Neither the constructors nor the setters
     * check for null or that the minimum does not exceed the maximum.
     */
    public BoundsRect(Dimension2 minSize, Dimension2 maxSize) {
        min = minSize;
        max = maxSize;
    }

    public void setMin(Dimension2 minSize) {
        min = minSize;
    }

    public Dimension2 getMin() {
        return min;
    }

    public void setMax(Dimension2 maxSize) {
        max = maxSize;
    }

    public Dimension2 getMax() {
        return max;
    }

    /** The minimum size, as NodeStyle names it. */
    public Dimension2 getPrimaryModel() {
        return min;
    }

    /** The maximum size, as NodeStyle names it. */
    public Dimension2 getSecondaryModel() {
        return max;
    }
}
