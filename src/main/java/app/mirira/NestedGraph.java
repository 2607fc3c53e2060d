package app.mirira;

import app.reflect.Edge2;
import app.reflect.NodeHandle;

import java.util.HashMap;
import java.util.Map;

/**
 * A layout graph nested over another: it holds copies of the other's nodes and edges, made on
 * first request with the original's box, and knows each copy's original.
 */
class NestedGraph extends LayoutDataGraph {
    private final GraphModelBase base;
    /**
     * One map serves nodes and edges alike, keyed by the original.
     */
    private final Map copies = new HashMap();
    private final Map originals = new HashMap();

    NestedGraph(GraphModelBase base) {
        this.base = base;
    }

    /**
     * A copy is made once per original and takes the original's size and location at that moment.
     * Later changes to the original are not followed.
     */
    NodeHandle mapNode(NodeHandle original) {
        NodeHandle copy = (NodeHandle) copies.get(original);
        if (copy == null) {
            copy = createNode();
            NodeSize box = base.getNodeBox(original);
            setNodeSizeXY(copy, box.getWidth(), box.getHeight());
            setNodeLocationXY(copy, box.getX(), box.getY());
            copies.put(original, copy);
            originals.put(copy, original);
        }
        return copy;
    }

    Edge2 mapEdge(Edge2 original) {
        Edge2 copy = (Edge2) copies.get(original);
        if (copy == null) {
            // Both end nodes are mapped first, so a copied edge always has copied ends.
            copy = createEdge(mapNode(original.source()), mapNode(original.target()));
            copies.put(original, copy);
            originals.put(copy, original);
        }
        return copy;
    }

    /**
     * Returns the live map, not a copy.
     */
    static Map getOriginalMap(NestedGraph graph) {
        return graph.originals;
    }
}
