/*
 * Keeps two edge maps taken from the graph's slots for as long as this object lives: one links
 * each edge to its twin, the other holds a true mark for each edge marked.
 */
package app.mirira.support;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.Mapper;

/**
 * A graph whose edges come in twin pairs, some of them marked.
 */
public class RoutingGraph {
    private final GraphHandle graph;
    private final Mapper twins;
    private final Mapper marks;

    public RoutingGraph(GraphHandle graph) {
        this.graph = graph;
        this.twins = graph.createEdgeMap();
        this.marks = graph.createEdgeMap();
    }

    public GraphHandle getGraph() {
        return graph;
    }

    /**
     * Sets the link in both directions, so getTwin(twin) returns e.
     */
    public void pair(Edge2 e, Edge2 twin) {
        twins.set(e, twin);
        twins.set(twin, e);
    }

    public Edge2 getTwin(Edge2 e) {
        return (Edge2) twins.get(e);
    }

    /**
     * Marks are only ever set here; nothing in this class clears them.
     */
    public void mark(Edge2 e) {
        marks.setBool(e, true);
    }

    public boolean isMarked(Edge2 e) {
        return marks.getBool(e);
    }
}
