package app.graph.curved;

import app.reflect.NodeHandle;

/**
 * Lane node standing for a node of the graph.
 */
class NodeItem extends LayoutNode
{

    /**
     * Takes lane first and order second, the reverse of LayoutNode's constructor.
     */
    NodeItem(int lane, int order, NodeHandle node)
    {
        super(order, lane);
        this.node = node;
        weight = 1.0D;
    }

    NodeHandle getNode()
    {
        return node;
    }

    private final NodeHandle node;
}
