package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.Edge2;
import app.reflect.NodeSet;

/**
 * Turns the edges of a layering that point to an earlier layer around, so that every edge between
 * two layers runs from the earlier to the later one.
 */
final class NodeGrouping {
    private NodeGrouping() {
    }

    /**
     * Reverses each edge whose source lies on a later layer than its target and returns the
     * reversed edges.
     */
    static NodeSet group(GraphModelBase graph, BooleanPropertyMap layers) {
        NodeSet reversed = new NodeSet();
        for (Edge2 e : graph.edgeArray()) {
            // Edges within one layer are left as they are.
            if (layers.getInt(e.source()) > layers.getInt(e.target())) {
                // This changes the graph itself, so the returned set is what is needed to turn the
                // edges back.
                graph.reverseEdge(e);
                reversed.add(e);
            }
        }
        return reversed;
    }
}
