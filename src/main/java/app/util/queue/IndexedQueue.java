package app.util.queue;

import app.reflect.NodeHandle;

/**
 * Queue of graph nodes keyed by objects in a comparator's order, smallest first.
 */
public interface IndexedQueue {
    void insert(NodeHandle node, Object key);

    void decreaseKey(NodeHandle node, Object key);

    void increaseKey(NodeHandle node, Object key);

    void update(NodeHandle node, Object key);

    /**
     * peek leaves the smallest node in place; poll removes and returns it.
     */
    NodeHandle peek();

    NodeHandle poll();

    void remove(NodeHandle node);

    boolean contains(NodeHandle node);

    boolean isEmpty();

    int size();

    void clear();
}
