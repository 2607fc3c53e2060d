package app.mirira.chain;

import app.layout.planar.Face;
import app.reflect.Edge2;

/**
 * Hears of the edges of a ChainLinker split into chains and chains joined into edges.
 */
public interface EdgeHandler {
    /**
     * In the shown callers, newEdges run in order from the old edge's source to its target.
     */
    void splitEdge(Edge2 e, Edge2[] newEdges);

    void joinEdges(Edge2[] oldEdges, Edge2 e);

    void prepare(Edge2 e, Face[] sourceFaces, Face[] targetFaces);

    void finishEdge(Edge2 e, Face[] sourceFaces, Face[] targetFaces);
}
