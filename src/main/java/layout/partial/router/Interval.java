/*
 * Closed numeric range whose overlap and containment tests include both endpoints. It can be built
 * from either the horizontal or the vertical extent of a box.
 */
package layout.partial.router;

import app.geom.Listener;

class Interval
{
    private double min;
    private double max;

    Interval(double min, double max)
    {
        this.setMin(min);
        this.setMax(max);
    }

    double getMin()
    {
        return this.min;
    }

    void setMin(double min)
    {
        this.min = min;
    }

    double getMax()
    {
        return this.max;
    }

    void setMax(double max)
    {
        this.max = max;
    }

    /**
     * The endpoints count, so [0,2] and [2,5] overlap.
     */
    boolean overlaps(Interval other)
    {
        return this.min <= other.getMax() && this.max >= other.getMin();
    }

    boolean contains(double value)
    {
        return value >= this.min && value <= this.max;
    }

    /**
     * horizontal selects x to x+width, and otherwise y to y+height is used. Example: a box with
     * x=1 and width=3 gives [1,4].
     */
    static Interval of(Listener bounds, boolean horizontal)
    {
        return horizontal?new Interval(bounds.getX(), bounds.getX() + bounds.getWidth()):new Interval(bounds.getY(), bounds.getY() + bounds.getHeight());
    }
}
