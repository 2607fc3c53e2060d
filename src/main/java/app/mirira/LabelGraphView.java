package app.mirira;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;

import java.util.HashMap;
import java.util.Map;

/**
 * The graph as a label placer sees it: its edges, paths and node boxes, and for each edge working
 * copies of its labels that the placer may move without touching the graph's own.
 */
public class LabelGraphView {
    private final GraphModelBase graph;
    private final Map features = new HashMap();

    public LabelGraphView(GraphModelBase graph) {
        this.graph = graph;
    }

    public GraphModelBase getGraph() {
        return graph;
    }

    public EdgeCursor getEdgeCursor() {
        return graph.edges();
    }

    /**
     * The view shows the graph's own edges.
     */
    public Object getOriginalEdge(Edge2 edge) {
        // The view has no copies of its own, so each edge is its own original.
        return edge;
    }

    /**
     * One working label per label of the edge, made on first call, each with the model of the label
     * it copies.
     */
    public LineFeature[] getEdgeLabelFeatures(Edge2 edge) {
        LineFeature[] copies = (LineFeature[]) features.get(edge);
        // Copies are made once per edge and cached, so labels added to the graph afterwards do not
        // show up here.
        if (copies == null) {
            LineFeature[] own = graph.getEdgeBendArray(edge);
            copies = new LineFeature[own.length];
            for (int i = 0; i < own.length; i++) {
                // A copy takes over only its label model, not the label's current place.
                copies[i] = new ModelLabel(own[i].getLabelModel());
            }
            features.put(edge, copies);
        }
        return copies;
    }

    public EdgePath getEdgePath(Edge2 edge) {
        return graph.getEdgePath(edge);
    }

    public NodeSize getNodeBox(Object node) {
        return graph.getNodeBox(node);
    }
}
