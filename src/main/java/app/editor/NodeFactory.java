package app.editor;

import app.reflect.NodeCursorHandle;

/**
 * Hands out the nodes of a graph a hit test looks at.
 */
class NodeFactory {
    NodeCursorHandle createNode(final GraphView graph, final int kind) {
        // Every call gives a cursor over the graph's nodes in paint order.
        return graph.nodesInPaintOrder();
    }
}
