/*
 * Copy factory whose node and edge copies come from the owning NestedGraph's mapNode and mapEdge
 * rather than being built on the target graph, whose arguments are ignored. createGraph returns a
 * NestedGraph over a fresh LayoutDataGraph.
 */
package app.mirira;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.util.CopyFactoryHandle;

import java.util.Map;

class NestedGraphFactory implements CopyFactoryHandle {
    private final NestedGraph owner;

    NestedGraphFactory(NestedGraph owner) {
        this.owner = owner;
    }

    public NodeHandle copyNode(GraphHandle graph, NodeHandle original) {
        return owner.mapNode(original);
    }

    public Edge2 copyEdge(GraphHandle graph, NodeHandle source, NodeHandle target, Edge2 original) {
        return owner.mapEdge(original);
    }

    public GraphHandle createGraph() {
        return new NestedGraph(new LayoutDataGraph());
    }

    /**
     * Both copy hooks do nothing, so no setup or cleanup happens around a copy.
     */
    public void beginCopy(GraphHandle graph, GraphHandle original) {
    }

    public void finishCopy(GraphHandle graph, GraphHandle original, Map nodeMap, Map edgeMap) {
    }
}
