package app.layout;

/**
 * An item sorted by its value.
 */
interface SortItem {
    /**
     * The sort key; items are ordered by this value alone.
     */
    double getValue();
}
