package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;
import app.util.DoubleCompare;

import java.util.Comparator;

/**
 * Orders nodes by the left end of their extent under a NodeSizeLayerer, then by the right end.
 */
class NodeOrderComparator implements Comparator {
    private final NodeSizeLayerer layerer;
    private final GraphModelBase graph;

    NodeOrderComparator(NodeSizeLayerer layerer, GraphModelBase graph) {
        this.layerer = layerer;
        this.graph = graph;
    }

    public int compare(Object a, Object b) {
        NodeHandle n = (NodeHandle) a;
        NodeHandle m = (NodeHandle) b;
        // Extents [0, 10] and [0, 5] tie on the left end, so the one ending at 5 comes first;
        // equal in both compares as 0.
        int c = DoubleCompare.compare(layerer.getLeftX(graph, n), layerer.getLeftX(graph, m));
        return c != 0 ? c : DoubleCompare.compare(layerer.getRightX(graph, n), layerer.getRightX(graph, m));
    }
}
