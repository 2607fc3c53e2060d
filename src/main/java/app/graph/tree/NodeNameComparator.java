package app.graph.tree;

import app.editor.GraphView;
import app.reflect.NodeHandle;

import java.util.Comparator;

/**
 * A comparator class that compares nodes by their names, each
 * name taken from the node's own graph. This comparator is
 * stateless, therefore a single instance may be shared.
 */
class NodeNameComparator implements Comparator {

    /**
     * Compares the names of its two node arguments.
     *
     * @param node1 first node to be compared
     * @param node2 second node to be compared
     * @return a negative integer, zero, or a positive integer as the
     *     name of the first argument is less than, equal to, or
     *     greater than the name of the second.
     */

    public int compare(Object node1, Object node2) {
        // Both nodes must belong to a graph view; a node with no graph causes an exception.
        NodeHandle node1_ = (NodeHandle)node1;
        NodeHandle node2_ = (NodeHandle)node2;

        GraphView graph1 = (GraphView)node1_.getGraph();
        GraphView graph2 = (GraphView)node2_.getGraph();

        // Names are compared with String.compareTo, so the order is case-sensitive.
        return graph1.getNodeName(node1_).compareTo(graph2.getNodeName(node2_));
    }
}
