package app.mirira;

import app.reflect.Edge2;

/**
 * An edge as a data map holds it for a layout that may run on another graph.
 */
class EdgeRecord {
    /**
     * Final: the record always refers to the edge it was made with.
     */
    private final Edge2 edge;

    EdgeRecord(Edge2 edge) {
        this.edge = edge;
    }

    Edge2 getEdge() {
        return edge;
    }
}
