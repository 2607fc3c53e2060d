package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.reflect.EdgeCursor;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

/**
 * The planar subgraph of a linker's graph with its embedding, and the edges left out of it.
 */
public interface CycleState {
    void setEdgeStates(EdgeOrderAssigner states);

    void setFixedEdges(Mapper fixed);

    /**
     * The linker whose graph, planar subgraph and embedding this state describes.
     */
    void setContext(ChainLinker linker);

    /** The edges left out of the planar subgraph. */
    NodeSet getSelected();

    NodeSet getResult();

    EdgeCursor getEdges();

    NodeHandle getStart();

    NodeHandle getEnd();
}
