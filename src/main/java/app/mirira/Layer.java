package app.mirira;

import app.reflect.NodeList2;

/**
 * A layer of a layering: its nodes in order.
 */
public interface Layer {
    /**
     * The list order is the order of the nodes within the layer.
     */
    NodeList2 getNodeList();
}
