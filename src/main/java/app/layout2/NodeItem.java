package app.layout2;

import app.geom.Listener;
import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * A node in the way of labels, with the nodes of its group.
 */
class NodeItem extends PortTerminal {
    private final NodeHandle node;
    private final NodeList2 group;

    NodeItem(NodeHandle node, NodeList2 group) {
        super(KIND_SOUTH);
        this.node = node;
        this.group = group;
    }

    NodeList2 getPort() {
        // The group list itself is returned, not a copy.
        return group;
    }

    public Listener getBounds() {
        // Read from the node's graph on each call, so the box follows later moves; that graph must
        // be a GraphModelBase.
        return ((GraphModelBase) node.getGraph()).getNodeBounds(node);
    }

    public Object getValue() {
        return node;
    }
}
