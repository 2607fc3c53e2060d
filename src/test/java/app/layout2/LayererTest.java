/*
 * Tests two layerers. MinDistanceLayerer wraps a RowLayerer and takes prebuilt rows of nodes; it
 * must keep the layer gap below each edge's source, keep nodes of a row apart and align row
 * centres by per-node offsets. It refuses a null delegate or a negative distance. NodeSizeLayerer
 * fills the point lists of a RouteSet from the nodes' x extents, and every edge must end up
 * pointing to a later layer.
 */
package app.layout2;

import app.graph.layout.ordering.RouteEntry;
import app.layout.ordering.RouteSet;
import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeMap;
import app.reflect.PointList;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LayererTest {
    @Test
    void eachEdgeGoesDownALayerAndEachRowSharesItsAlignmentAxis() {
        LayoutDataGraph graph = new LayoutDataGraph();
        NodeHandle a = graph.createNode(), b = graph.createNode(), c = graph.createNode(), d = graph.createNode();
        graph.setNodeSizeXY(a, 30, 20);
        graph.setNodeSizeXY(b, 40, 20);
        graph.setNodeSizeXY(c, 30, 40);
        graph.setNodeSizeXY(d, 30, 30);
        Edge2[] edges = {graph.createEdge(a, b), graph.createEdge(a, c), graph.createEdge(b, d), graph.createEdge(c, d)};
        // The offset is keyed by the alignment point key; only c gets one, so c's centre is
        // shifted against b's.
        NodeMap offsets = MapFactory.createMapper();
        offsets.set(c, 5.0);
        graph.addDataMap(MinDistanceLayerer.ALIGNMENT_POINT_KEY, offsets);
        NodeList2[] rows = {new NodeList2(), new NodeList2(), new NodeList2()};
        rows[0].add(a);
        rows[1].add(b);
        rows[1].add(c);
        rows[2].add(d);
        MinDistanceLayerer layerer = new MinDistanceLayerer(new RowLayerer());
        layerer.setMinimumLayerDistance(20);
        layerer.setMinimumNodeDistance(10);
        layerer.layout(graph, rows, null);
        for (Edge2 e : edges) {
            // The target's top must lie at least 20 below the source's bottom. For example, if a
            // stands at y 0 with height 20, b and c may start at y 40 at the earliest.
            assertTrue(graph.getNodeY(e.target()) >= graph.getNodeY(e.source()) + graph.getNodeHeight(e.source()) + 20, e.toString());
        }
        // With b's centre at y, c's centre sits at y - 5, which is the 5.0 offset given to c.
        assertEquals(graph.getNodeCenterY(b), graph.getNodeCenterY(c) + 5.0, 1e-9);
        // b is 40 wide, so c's left side lies at least 40 + 10 past b's. The last check shows the
        // layerer left b's width unchanged.
        assertTrue(graph.getNodeX(c) >= graph.getNodeX(b) + 40 + 10);
        assertEquals(40, graph.getNodeWidth(b), 1e-9);
    }

    @Test
    void aMissingDelegateOrNegativeDistanceIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new MinDistanceLayerer(null));
        assertThrows(IllegalArgumentException.class, () -> new MinDistanceLayerer(new RowLayerer()).setMinimumLayerDistance(-1));
    }

    @Test
    void nodeSizeLayersFollowTheNodesExtentsAndEdgesRunToLaterLayers() {
        LayoutDataGraph graph = new LayoutDataGraph();
        // The creation order is a, d, b, c, and each box holds an x and a width. That gives a
        // 0..30, d 25..45, b 100..130 and c 200..240, so a and d overlap in x and are expected in
        // one layer.
        NodeHandle a = graph.createNode(), d = graph.createNode(), b = graph.createNode(), c = graph.createNode();
        double[][] boxes = {{0, 30}, {25, 20}, {100, 30}, {200, 40}};
        NodeHandle[] nodes = {a, d, b, c};
        for (int i = 0; i < nodes.length; i++) {
            graph.setNodeSizeXY(nodes[i], boxes[i][1], 20);
            graph.setNodeLocationXY(nodes[i], boxes[i][0], 0);
        }
        Edge2 ab = graph.createEdge(a, b), cb = graph.createEdge(c, b), dc = graph.createEdge(d, c);
        List<PointList> layers = List.of(new PointList(), new PointList(), new PointList());
        // This RouteSet exposes the three empty lists as kind-0 entries. get builds a new entry on
        // each call but always over the same list, so the nodes the layerer adds stay in layers.
        RouteSet routes = new RouteSet() {
            public int size() {
                return layers.size();
            }

            public RouteEntry get(int i) {
                return new RouteEntry() {
                    public int kind() {
                        return 0;
                    }

                    public PointList nodes() {
                        return layers.get(i);
                    }
                };
            }
        };
        new NodeSizeLayerer().route(graph, routes, null);
        assertEquals(List.of(a, d), List.of(layers.get(0).toArray()));
        assertEquals(List.of(b), List.of(layers.get(1).toArray()));
        assertEquals(List.of(c), List.of(layers.get(2).toArray()));
        // c lies in a later layer than b, so the edge created from c to b must come back with b as
        // its source.
        assertSame(b, cb.source());
        for (Edge2 e : new Edge2[]{ab, cb, dc}) {
            assertTrue(layerOf(layers, e.target()) > layerOf(layers, e.source()), e.toString());
        }
        assertThrows(IllegalArgumentException.class, () -> new NodeSizeLayerer().setScalingFactor(-1));
    }

    /**
     * Returns the first layer index holding n. If n is in no layer the loop runs past the end, and
     * List.get throws an index error, which fails the test.
     */
    private static int layerOf(List<PointList> layers, NodeHandle n) {
        for (int i = 0; ; i++) {
            if (layers.get(i).contains(n)) {
                return i;
            }
        }
    }
}
