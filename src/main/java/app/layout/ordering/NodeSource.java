package app.layout.ordering;

import app.reflect.NodeHandle;

/**
 * Gives the slot a node holds in a layering.
 */
public interface NodeSource {
    /**
     * The slot separates real nodes from nodes placed for an edge.
     */
    NodeSlot slotOf(NodeHandle node);
}
