package app.graph.tree;

import app.editor.GraphView;
import app.geom.Position;
import app.reflect.NodeHandle;
import app.util.ValueMap;

/**
 * A map from the nodes of a graph to their bounds' insets, as a subclass computes them.
 */
abstract class NodeFilterBase extends ValueMap {
    private final GraphView graph;

    NodeFilterBase(GraphView graph) {
        this.graph = graph;
    }

    public Object get(Object key) {
        // Keys must be nodes, or the cast throws; the bounds are computed again on every get.
        return getNodeBounds(graph, (NodeHandle) key);
    }

    abstract Position getNodeBounds(GraphView graph, NodeHandle node);
}
