package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;
import app.reflect.PointList;
import app.util.DoubleCompare;

/**
 * Orders the nodes of a layer as they lie across it, by centre y.
 */
public class DefaultOrdering {
    public void order(GraphModelBase graph, PointList nodes) {
        // Ascending, so the node with the smallest centre y comes first.
        nodes.sort((a, b) -> DoubleCompare.compare(graph.getNodeCenterY((NodeHandle) a), graph.getNodeCenterY((NodeHandle) b)));
    }
}
