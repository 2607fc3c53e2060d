package app.mirira.layout2.ordering;

/**
 * An item sorted in its own order, fixed items after all others.
 */
public interface SortableItem extends Comparable {
    /**
     * True for items that sort after every item that is not fixed.
     */
    boolean isFixed();
}
