package app.reflect;

/**
 * Base of nodes and edges: the slot array that ArraySlot maps write into, and the element index.
 */
public abstract class ValueStore {
    /**
     * Starts empty; OwnerResizer grows it and keeps the old slots.
     */
    Object[] values = new Object[0];

    abstract void setIndex(int index);

    public abstract int index();
}
