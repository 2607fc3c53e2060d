package layout.util.queue;

import app.reflect.NodeHandle;

/**
 * Queue of nodes with integer priorities; the best node comes first.
 */
public interface NodePriorityQueue {
    boolean isQueueEmpty();

    boolean containsNode(NodeHandle node);

    void insert(NodeHandle node, int priority);

    NodeHandle findBest();

    NodeHandle pollNode();

    void updatePriority(NodeHandle node, int priority);

    void clear();

    int priorityOf(NodeHandle node);

    void reinitialize();
}
