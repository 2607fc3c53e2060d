package app.layout2;

import app.reflect.NodeHandle;

/**
 * An edge between a group and the rest of the graph, by its end outside the group (node) and its
 * end inside (other node).
 */
class EdgeRecord {
    private final NodeHandle node;
    private final NodeHandle otherNode;

    /**
     * Argument order matters: the end outside the group first, then the end inside.
     */
    EdgeRecord(NodeHandle node, NodeHandle otherNode) {
        this.node = node;
        this.otherNode = otherNode;
    }

    NodeHandle getNode() {
        return node;
    }

    NodeHandle getOtherNode() {
        return otherNode;
    }
}
