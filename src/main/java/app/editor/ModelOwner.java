package app.editor;

import java.util.HashMap;
import java.util.Map;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

/**
 * A model graph and the graphs made from it: for each such graph, the maps that link its nodes
 * and edges with the model's ({@link ModelLookup}, {@link EdgeModelLookup} resolve through them).
 */
class ModelOwner {
    /**
     * Keyed by each made graph (secondaryGraph). Adding maps for the same graph again replaces the
     * earlier ones.
     */
    private final Map cache = new HashMap();

    void addView(final BidirectionalMaps maps) {
        cache.put(maps.secondaryGraph, maps);
    }

    static Map getCache(final ModelOwner owner) {
        return owner.cache;
    }

    /**
     * The node standing for the model node in the graph, or null.
     */
    static Object lookupNode(final ModelOwner owner, final Map cache, final NodeHandle model, final GraphHandle graph) {
        // A graph with no registered maps gives null rather than failing. The same holds for edges
        // below.
        final BidirectionalMaps maps = (BidirectionalMaps) cache.get(graph);
        return maps == null ? null : maps.forwardNode(model);
    }

    static Object lookupEdge(final ModelOwner owner, final Map cache, final Edge2 model, final GraphHandle graph) {
        final BidirectionalMaps maps = (BidirectionalMaps) cache.get(graph);
        return maps == null ? null : maps.forwardEdge(model);
    }
}
