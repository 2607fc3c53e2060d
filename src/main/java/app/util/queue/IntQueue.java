package app.util.queue;

import app.reflect.NodeHandle;

/**
 * Queue of graph nodes with integer priorities, smallest first.
 */
public interface IntQueue {
    boolean isEmpty();

    boolean contains(NodeHandle node);

    void insert(NodeHandle node, int priority);

    void remove(NodeHandle node);

    void decrease(NodeHandle node, int priority);

    int getPriority(NodeHandle node);

    /**
     * peek leaves the node of smallest priority in place; poll removes and returns it.
     */
    NodeHandle peek();

    NodeHandle poll();

    void clear();

    void dispose();
}
