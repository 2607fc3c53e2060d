package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeMap;
import app.routing.search.SearchAdapter;
import app.util.MapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The layering of one layout run. analyze puts each node on the layer after the latest layer of
 * the nodes with edges into it (edges that close a cycle count reversed, and are marked in the edge
 * map), holds the nodes of each layer (in topological order, or as the config splits them), and
 * the ranks: orderMap the place of each node in topological order, nodeRank its layer,
 * layerIndex the layer an edge starts on, edgeRank the number of layers it spans. Orders,
 * sub-ranks, groups, ports and weights are 0: unset.
 */
final class LayoutState {
    GraphModelBase graph;
    int[] nodeRank;
    int[] edgeRank;
    int[] edgeOrder;
    int[] edgeSubRank;
    int[] edgeSubOrder;
    int[] layerIndex;
    int[] groupSize;
    int[] portOrder;
    int[] portSide;
    int[] nodeWeights;
    NodeList2[] holders;
    Map orderMap;
    private LayoutConfig config;
    private DataMap reversedEdges;
    private boolean flag;
    private final NodeMap nodeLayers = MapFactory.createMapper();

    void setConfig(LayoutConfig config) {
        this.config = config;
    }

    /**
     * Sizes every array from the current counts; node and edge indices must stay below them for as
     * long as this state is used.
     */
    void initialize(GraphModelBase graph, DataMap reversedEdges, int layoutMode) {
        this.graph = graph;
        this.reversedEdges = reversedEdges;
        int nodes = graph.nodeCount();
        int edges = graph.edgeCount();
        nodeRank = new int[nodes];
        portOrder = new int[nodes];
        edgeRank = new int[edges];
        edgeOrder = new int[edges];
        edgeSubRank = new int[edges];
        edgeSubOrder = new int[edges];
        layerIndex = new int[edges];
        groupSize = new int[edges];
        portSide = new int[edges];
        nodeWeights = new int[edges];
    }

    void setFlag(boolean flag) {
        this.flag = flag;
    }

    void analyze() {
        SearchAdapter search = new SearchAdapter();
        NodeList2 order = search.run(graph);
        int count = 0;
        orderMap = new HashMap();
        for (NodeHandle v : order.toNodeArray()) {
            // A node's place is the map size when it is added: 0, 1, 2 and so on.
            orderMap.put(v, Integer.valueOf(orderMap.size()));
            int layer = 0;
            for (EdgeCursor ec = v.inEdges(); ec.ok(); ec.next()) {
                // Self-loops never raise the layer. Each source must come earlier in the search
                // order, or its layer is read before being set.
                if (!search.isBackEdge(ec.edge()) && ec.edge().source() != v) {
                    layer = Math.max(layer, nodeLayers.getInt(ec.edge().source()) + 1);
                }
            }
            for (EdgeCursor ec = v.outEdges(); ec.ok(); ec.next()) {
                // A back edge counts reversed, its target acting as predecessor: for a to b, b to
                // c and back edge c to a, the layers are 0, 1, 2.
                if (search.isBackEdge(ec.edge()) && ec.edge().target() != v) {
                    layer = Math.max(layer, nodeLayers.getInt(ec.edge().target()) + 1);
                }
            }
            nodeLayers.setInt(v, layer);
            nodeRank[v.getIndex()] = layer;
            // One more than the highest layer; an empty graph gives no layers and an empty holders
            // array.
            count = Math.max(count, layer + 1);
        }
        for (Edge2 e : graph.edgeArray()) {
            boolean reversed = search.isBackEdge(e) && e.source() != e.target();
            // Self-loops are never marked, and marking happens only when the map can be written.
            if (reversed && reversedEdges instanceof BooleanPropertyMap) {
                ((BooleanPropertyMap) reversedEdges).setBool(e, true);
            }
            int from = nodeLayers.getInt(e.source());
            int to = nodeLayers.getInt(e.target());
            // An edge between layers 3 and 1 starts on layer 1 and spans 2; a self-loop spans 0.
            layerIndex[e.getIndex()] = Math.min(from, to);
            edgeRank[e.getIndex()] = Math.abs(to - from);
        }
        holders = new NodeList2[count];
        for (int i = 0; i < count; i++) {
            holders[i] = new NodeList2();
        }
        new LayerAdapter(this).run(graph);
        if (config != null) {
            // Replaces the lists built above; count stays the same.
            holders = config.splitNodes(graph, nodeLayers, count);
        }
    }

    static NodeMap getNodeLayers(LayoutState state) {
        return state.nodeLayers;
    }
}
