/*
 * Pairs a node with a Listener and an optional payload; getBounds and getEdgeData return the same
 * Listener, so ScopedHolder callers see the edge data as the bounds.
 */
package layout.partial.router;

import app.geom.Listener;
import app.geom.ScopedHolder;
import app.reflect.NodeHandle;

/**
 * Entity describing a node and the data connected to it.
 */
class NodeEntry implements ScopedHolder {
    private NodeHandle node;
    private Listener edgeData;
    private Object payload;


    NodeEntry(NodeHandle data, Listener edgeData) {
        this.node = data;
        this.edgeData = edgeData;
    }

    public NodeHandle getNode() {
        return node;
    }

    public Listener getEdgeData() {
        return edgeData;
    }

    public Object getPayload() {
        return payload;
    }

    /**
     * The payload is null until set here.
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Listener getBounds() {
        return getEdgeData();
    }
}
