/*
 * Callbacks a copier drives: beginCopy first, then copyNode for each node, copyEdge for each edge
 * whose ends were both copied, and finishCopy last with the maps from originals to copies.
 */
package app.util;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

import java.util.Map;

/**
 * Makes the graph, nodes and edges of a graph copy.
 */
public interface CopyFactoryHandle {
    NodeHandle copyNode(GraphHandle target, NodeHandle node);

    Edge2 copyEdge(GraphHandle target, NodeHandle source, NodeHandle targetNode, Edge2 edge);

    GraphHandle createGraph();

    void beginCopy(GraphHandle source, GraphHandle target);

    void finishCopy(GraphHandle source, GraphHandle target, Map nodeMap, Map edgeMap);
}
