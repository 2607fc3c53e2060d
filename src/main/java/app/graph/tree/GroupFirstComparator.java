package app.graph.tree;

import app.editor.GraphView;
import app.reflect.NodeHandle;

import java.util.Comparator;

/**
 * A comparator class that orders non-group nodes before group nodes
 * and nodes of the same kind by their names.
 */
class GroupFirstComparator implements Comparator {

    GraphTreeModel treeModel;

    GroupFirstComparator(GraphTreeModel model) {
        this.treeModel = model;
    }

    /**
     * Compares its two node arguments for order.
     *
     * @param node1 first node to be compared
     * @param node2 second node to be compared
     *
     * @return a negative integer, zero, or a positive integer as
     *         the first argument is less than, equal to, or
     *         greater than the second.
     */

    public int compare(Object node1, Object node2) {
        NodeHandle node1_ = (NodeHandle)node1;
        NodeHandle node2_ = (NodeHandle)node2;

        // Non-group nodes come before group nodes whatever their names are.
        boolean isGroupNode1 = treeModel.isGroupNode(node1_);
        boolean isGroupNode2 = treeModel.isGroupNode(node2_);

        if (isGroupNode1 && !isGroupNode2)
            return 1;
        else if (!isGroupNode1 && isGroupNode2)
            return -1;
        else {
            // Both names are taken from the first node's graph.
            String name1 = ((GraphView)node1_.getGraph()).getNodeName(node1_);
            // Both names come from node1's graph, so node2 must be valid in that graph.
            String name2 = ((GraphView)node1_.getGraph()).getNodeName(node2_);

            return isGroupNode1 == isGroupNode2? name1.compareTo(name2): 0;
        }
    }
}
