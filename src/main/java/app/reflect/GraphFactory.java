package app.reflect;

/**
 * Makes a graph and its nodes and edges from descriptors (e.g. the elements they copy).
 */
public interface GraphFactory {
    GraphHandle createGraph(Object policy);

    NodeHandle createNode(GraphHandle target, Object nodeDescriptor);

    /**
     * target is the graph; targetNode is the edge's target end.
     */
    Edge2 createEdge(GraphHandle target, NodeHandle source, NodeHandle targetNode, Object edgeDescriptor);
}
