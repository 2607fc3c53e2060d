package app.layout.planar;

import app.reflect.Edge2;

/**
 * The first incoming and first outgoing edge of a node.
 */
public class NodeData {
    /**
     * Both edges are null until set.
     */
    private Edge2 firstIncoming;
    private Edge2 firstOutgoing;

    public Edge2 getFirstIncoming() {
        return firstIncoming;
    }

    public void setFirstIncoming(Edge2 e) {
        firstIncoming = e;
    }

    public Edge2 getFirstOutgoing() {
        return firstOutgoing;
    }

    public void setFirstOutgoing(Edge2 e) {
        firstOutgoing = e;
    }
}
