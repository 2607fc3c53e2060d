package app.reflect;

/**
 * A change of a graph: the type code, the graph and the element or key concerned. Codes: 0 node
 * created, 1 edge created, 2 before a node is removed, 3 node removed, 4 before an edge is removed,
 * 5 edge removed, 6 node put back, 7 edge put back, 12 a block of changes begins, 13 it ends.
 */
public class GraphEvent {
    private final GraphHandle graph;
    private final byte type;
    private final Object data;

    /**
     * Fields are final, so an event cannot be changed once built.
     */
    public GraphEvent(final GraphHandle graph, final byte type, final Object data) {
        this.graph = graph;
        this.type = type;
        this.data = data;
    }

    public byte getType() {
        return type;
    }

    public GraphHandle getGraph() {
        return graph;
    }

    public Object getData() {
        return data;
    }
}
