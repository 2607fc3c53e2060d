package layout.partial.router;

/**
 * The least and greatest size a route item may take.
 */
class RouteItem
{
    private final double min;
    private final double max;

    /**
     * Callers should pass min no greater than max; the constructor does not check it.
     */
    RouteItem(double min, double max)
    {
        this.min = min;
        this.max = max;
    }

    double getMin()
    {
        return this.min;
    }

    double getMax()
    {
        return this.max;
    }
}
