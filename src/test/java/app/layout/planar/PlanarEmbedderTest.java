package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;

import static org.junit.jupiter.api.Assertions.*;

class PlanarEmbedderTest {

    /** Nodes 0..n-1 and the given pairs as edges from the lower to the higher number. */
    static GraphHandle graph(int n, int[][] pairs) {
        GraphHandle g = new GraphHandle();
        NodeHandle[] v = new NodeHandle[n];
        for (int i = 0; i < n; i++) {
            v[i] = g.createNode();
        }
        for (int[] p : pairs) {
            // Edges always point from the lower number to the higher, so the numbering fixes their
            // direction.
            g.createEdge(v[Math.min(p[0], p[1])], v[Math.max(p[0], p[1])]);
        }
        return g;
    }

    /**
     * Kept so a test can call cleanup on the embedder after embed has returned only the linker.
     */
    static PlanarEmbedder last;

    /** Runs the embedder on g, every edge upward (order 1); returns the linker. */
    static ChainLinker embed(GraphHandle g) {
        return embed(g, g.createEdgeMap(), null, false);
    }

    /** Edges of the fixed map are never left out; free (if given) gets order 0. */
    static ChainLinker embed(GraphHandle g, Mapper fixed, Edge2 free, boolean keepTrail) {
        ChainLinker linker = new ChainLinker(g, false);
        EdgeOrderAssigner orders = new EdgeOrderAssigner(g);
        for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
            // The free edge gets order 0; every other edge gets INCOMING.
            orders.setOrder(ec.edge(), ec.edge() == free ? 0 : EdgeOrderAssigner.INCOMING);
        }
        PlanarEmbedder embedder = new PlanarEmbedder();
        last = embedder;
        embedder.setContext(linker);
        embedder.setEdgeStates(orders);
        embedder.setKeepTrail(keepTrail);
        embedder.setFixedEdges(fixed);
        embedder.setLabels(g.createEdgeMap());
        embedder.setSourceSet(g.createEdgeMap());
        embedder.setPathCosts(g.createEdgeMap());
        // Fresh empty maps; none is read back here.
        embedder.setBendSink(g.createNodeMap());
        embedder.execute();
        return linker;
    }

    static int faceCount(ChainLinker linker) {
        int faces = 0;
        for (FaceCursor fc = linker.faces(); fc.ok(); fc.next()) {
            faces++;
        }
        return faces;
    }

    /** Every edge has its reverse, and nodes less edge pairs plus faces make 2 (Euler). */
    static void assertPlanar(ChainLinker linker) {
        GraphHandle g = linker.graph();
        for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
            Edge2 r = linker.reverse(ec.edge());
            assertNotNull(r);
            assertSame(ec.edge().source(), r.target());
        }
        // edgeCount / 2 because each edge is counted with its reverse. For the cube with its tail:
        // 10 − 14 + 6 = 2.
        assertEquals(2, g.nodeCount() - g.edgeCount() / 2 + faceCount(linker));
    }

    @Test
    void planarGraphKeepsAllItsEdges() {
        // a cube, numbered so that 0 is the only source, with a tail 7-8-9 (peeled off and put
        // back) ending in the only sink
        GraphHandle g = graph(10, new int[][] {{0, 1}, {1, 3}, {3, 2}, {2, 0}, {4, 5}, {5, 7}, {7, 6},
                {6, 4}, {0, 4}, {1, 5}, {2, 6}, {3, 7}, {7, 8}, {8, 9}});
        Edge2[] edges = g.edgeArray();
        ChainLinker linker = embed(g);
        assertEquals(10, g.nodeCount());
        // 14 edges plus their 14 reverses.
        assertEquals(28, g.edgeCount());
        for (Edge2 e : edges) {
            assertTrue(g.contains(e));
        }
        assertPlanar(linker);
        // The cube has 6 faces; the tail adds none.
        assertEquals(6, faceCount(linker));
        // two nodes are planar as they stand: the edge only gets its reverse
        GraphHandle pair = graph(2, new int[][] {{0, 1}});
        assertPlanar(embed(pair));
        assertEquals(2, pair.edgeCount());
    }

    @Test
    void nonPlanarGraphsGetEdgesInsertedThroughFaces() {
        int[][] k5 = {{0, 1}, {0, 2}, {0, 3}, {0, 4}, {1, 2}, {1, 3}, {1, 4}, {2, 3}, {2, 4}, {3, 4}};
        // K3,3 as 0,2,4 against 1,3,5
        int[][] k33 = {{0, 1}, {0, 3}, {0, 5}, {2, 1}, {2, 3}, {2, 5}, {4, 1}, {4, 3}, {4, 5}};
        for (int[][] pairs : new int[][][] {k5, k33}) {
            // K5 has 5 nodes and K3,3 has 6.
            int n = pairs == k5 ? 5 : 6;
            GraphHandle g = graph(n, pairs);
            Edge2[] edges = g.edgeArray();
            ChainLinker linker = embed(g);
            assertTrue(g.nodeCount() > n, "crossings become nodes");
            int inserted = 0;
            for (Edge2 e : edges) {
                if (g.contains(e)) {
                    continue;
                }
                // a routed or crossed edge stands as a chain from its source to its target
                ArrayList chain = linker.chain(e);
                // A one-edge chain must hold an edge that is still in the graph.
                assertTrue(chain.size() > 1 || g.contains((Edge2) chain.get(0)));
                assertSame(e.source(), ((Edge2) chain.get(0)).source());
                assertSame(e.target(), ((Edge2) chain.get(chain.size() - 1)).target());
                for (int i = 0; i + 1 < chain.size(); i++) {
                    NodeHandle x = ((Edge2) chain.get(i)).target();
                    assertSame(x, ((Edge2) chain.get(i + 1)).source());
                    assertEquals(4, x.getCountA(), "a crossing node joins two chains");
                }
                inserted++;
            }
            assertTrue(inserted > 0);
            // Each crossing node splits two edges in two, adding two edges. K5 with one crossing:
            // 6 − 5 = (12 − 10) / 2 = 1.
            assertEquals(g.nodeCount() - n, (g.edgeCount() / 2 - pairs.length) / 2);
            assertPlanar(linker);
            // cleanup gives the graph back as it was
            last.cleanup();
            assertEquals(n, g.nodeCount());
            assertEquals(pairs.length, g.edgeCount());
            for (Edge2 e : edges) {
                assertTrue(g.contains(e));
            }
        }
    }

    @Test
    void edgesWithoutOrderAreInsertedOnlyWhenTheTrailIsKept() {
        for (boolean keepTrail : new boolean[] {false, true}) {
            GraphHandle g = graph(5, new int[][] {{0, 1}, {0, 2}, {0, 3}, {0, 4}, {1, 2}, {1, 3}, {1, 4},
                    {2, 3}, {2, 4}, {3, 4}});
            Mapper fixed = g.createEdgeMap();
            Edge2 free = null;
            for (Edge2 e : g.edgeArray()) {
                // Only the edge from 1 to 3 is left unfixed.
                fixed.setBool(e, e.source().getIndex() != 1 || e.target().getIndex() != 3);
                // free ends up as the one unfixed edge.
                free = fixed.getBool(e) ? free : e;
            }
            ChainLinker linker = embed(g, fixed, free, keepTrail);
            // K5 less the free edge is planar: only the free edge is left out, then routed by the
            // time limiter across one edge
            assertFalse(g.contains(free));
            // Keeping the trail adds one crossing node, making 6; otherwise the free edge is
            // routed as a single edge, with no new node.
            assertEquals(keepTrail ? 6 : 5, g.nodeCount());
            assertEquals(keepTrail ? 2 : 1, linker.chain(free).size());
            assertPlanar(linker);
        }
    }

    @Test
    void parallelEdgeIsHiddenThenRoutedBesideItsRepresentative() {
        // The first two pairs are parallel edges from 0 to 1.
        GraphHandle g = graph(3, new int[][] {{0, 1}, {0, 1}, {1, 2}, {0, 2}});
        // Index 1 is the second of the parallel edges.
        Edge2 second = g.edgeArray()[1];
        ChainLinker linker = embed(g);
        assertEquals(3, g.nodeCount());
        assertFalse(g.contains(second));
        // The hidden edge is represented by a single copy with the same ends.
        assertEquals(1, linker.chain(second).size());
        Edge2 copy = (Edge2) linker.chain(second).get(0);
        assertSame(second.source(), copy.source());
        assertSame(second.target(), copy.target());
        assertPlanar(linker);
    }
}
