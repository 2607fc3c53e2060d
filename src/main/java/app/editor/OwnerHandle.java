package app.editor;

import app.reflect.Edge2;

/**
 * What an owned edge (OwnedShape) carries: attached to the edge when the edge is made, detached
 * when the edge is removed from its graph, copied with the edge into another editor graph.
 */
interface OwnerHandle {
    void attach(Edge2 edge);

    void detach();

    /**
     * A handle for the edge's copy in another editor graph.
     */
    OwnerHandle copy();
}
