/*
 * Runs OrthogonalCompactor on graphs wrapped in a ChainLinker, with each edge paired with its
 * reverse, and checks bends, segment counts and face counts. The cycle and path graphs carry an
 * empty node map under the NODE_FACES key before compaction. NodeSplitter turns a star's centre
 * into a cycle of parts; the compactor lays the split graph out, and applyLayout carries
 * hand-placed parts back onto the original graph. MinCostFlow is tested on its own with a small
 * worked network.
 */
package orthogonal.flow;

import app.layout.ortho.shape.OrthoRepresentation;
import app.mirira.chain.ChainLinker;
import app.mirira.GraphModelBase;
import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OrthogonalCompactorTest {

    /** A cycle through n nodes, each edge with its reverse. */
    static GraphHandle cycle(int n) {
        GraphHandle g = new GraphHandle();
        NodeHandle[] v = new NodeHandle[n];
        for (int i = 0; i < n; i++) {
            v[i] = g.createNode();
        }
        for (int i = 0; i < n; i++) {
            g.createEdge(v[i], v[(i + 1) % n]);
            // (i + 1) % n wraps the last node back to the first: for n = 3, i = 2 gives v[2]-v[0].
            // With each edge doubled by its reverse there are 2n edges.
            g.createEdge(v[(i + 1) % n], v[i]);
        }
        g.addDataMap("y.layout.orthogonal.general.NodeSplitter.NODE_FACES", new NodeMap());
        return g;
    }

    static OrthoRepresentation compact(GraphHandle g) {
        OrthoRepresentation host = new OrthoRepresentation(new ChainLinker(g));
        OrthogonalCompactor compactor = new OrthogonalCompactor();
        compactor.setLayoutHost(host);
        compactor.doLayout();
        // A single cycle drawn in the plane has exactly two faces, inside and outside; compact
        // asserts this for every graph it is given.
        assertEquals(2, countFaces(host));
        return host;
    }

    static int countFaces(OrthoRepresentation host) {
        int n = 0;
        for (app.layout.planar.FaceCursor fc = host.faces(); fc.ok(); fc.next()) {
            n++;
        }
        return n;
    }

    @Test
    void triangleGetsOneBendAndSquareNone() {
        GraphHandle g = cycle(3);
        OrthoRepresentation host = compact(g);
        int turns = 0;
        for (Edge2 e : g.edgeArray()) {
            String bends = host.getBends(e);
            String back = host.getBends(host.reverse(e));
            // The reverse edge's string must be the forward one with each '<' and '>' swapped; 'x'
            // holds the '<' while '>' becomes '<', so "<>" turns into "><".
            assertEquals(bends.replace('<', 'x').replace('>', '<').replace('x', '>'), back);
            turns += bends.length();
            assertEquals(1, host.getSegmentCount(e));
        }
        // All six edges are summed; the triangle's one bend appears once in each direction's
        // string, so the total is 2.
        assertEquals(2, turns);

        GraphHandle square = cycle(4);
        host = compact(square);
        for (Edge2 e : square.edgeArray()) {
            // A square closes with its four corners at the nodes, so no edge needs a bend.
            assertEquals("", host.getBends(e));
        }
    }

    @Test
    void splitStarCentreBecomesANodeFaceAndItsLayoutComesBack() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle centre = g.createNode();
        for (int i = 0; i < 3; i++) {
            NodeHandle leaf = g.createNode();
            g.createEdge(centre, leaf);
            g.createEdge(leaf, centre);
        }
        NodeSplitter splitter = new NodeSplitter();
        splitter.attach(new ChainLinker(g));
        splitter.setSpacing(20);
        splitter.split();
        ChainLinker split = splitter.getSplitGraph();
        GraphModelBase parts = (GraphModelBase) split.getGraph();
        // the centre becomes three nodes on a cycle, one per edge
        assertEquals(6, parts.nodeCount());
        // Six nodes are three leaves and three centre parts; twelve edges are the three spoke
        // pairs plus three edges between the parts, each with its reverse.
        assertEquals(12, parts.edgeCount());

        OrthogonalCompactor compactor = new OrthogonalCompactor();
        compactor.setUseFaces(true);
        compactor.setLayoutHost(new OrthoRepresentation(split));
        compactor.doLayout();
        // the node face is a triangle: one bend where it meets the outer face
        assertEquals(1, compactor.getTotalLength());

        int[][] corners = {{0, 0}, {40, 0}, {0, 30}};
        int k = 0, leafX = 100;
        for (NodeHandle n : parts.nodeArray()) {
            // A centre part has its spoke pair and a pair to each of two neighbouring parts,
            // degree 6, while a leaf has degree 2; exactly three nodes must pass, or corners runs
            // out.
            if (n.degree() > 4) {
                // Arguments are evaluated left to right, so x reads corners[k][0] and the y index
                // then advances k.
                parts.setNodeCenterXY(n, corners[k][0], corners[k++][1]);
            } else {
                // Leaves get x 150, 200 and 250, all at y 200.
                parts.setNodeCenterXY(n, leafX += 50, 200);
            }
        }
        splitter.applyLayout();
        // The parts' centres span 0 to 40 in x and 0 to 30 in y; the expected box reaches 5
        // further on every side, -5 to 45 by -5 to 35, so 50 wide and 40 high.
        assertEquals(-5, g.getNodeX(centre));
        assertEquals(-5, g.getNodeY(centre));
        assertEquals(50, g.getNodeWidth(centre));
        assertEquals(40, g.getNodeHeight(centre));
        Edge2 spoke = centre.outEdges().edge();
        // The spoke's target end lies at a leaf's y of 200, and its source end must stay above y
        // 40, near the centre's box.
        assertEquals(200, g.getEdgeTargetPoint(spoke).y);
        assertTrue(g.getEdgeSourcePoint(spoke).y < 40);
    }

    @Test
    void pathLeavesTheGraphsOwnNodeMapsAlone() {
        GraphHandle g = new GraphHandle();
        NodeHandle a = g.createNode(), b = g.createNode(), c = g.createNode();
        for (NodeHandle[] ends : new NodeHandle[][]{{a, b}, {b, c}}) {
            g.createEdge(ends[0], ends[1]);
            g.createEdge(ends[1], ends[0]);
        }
        g.addDataMap("y.layout.orthogonal.general.NodeSplitter.NODE_FACES", new NodeMap());
        // Both maps exist before compaction; afterwards second must still hold "kept" at a and
        // first must still give null at c.
        app.reflect.BooleanPropertyMap first = g.createNodeMap(), second = g.createNodeMap();
        second.set(a, "kept");
        OrthoRepresentation host = new OrthoRepresentation(new ChainLinker(g));
        OrthogonalCompactor compactor = new OrthogonalCompactor();
        compactor.setLayoutHost(host);
        compactor.doLayout();
        assertEquals("kept", second.get(a));
        assertNull(first.get(c));
    }

    @Test
    void minCostFlowFindsTheCheapestFlow() {
        GraphHandle g = new GraphHandle();
        NodeHandle s = g.createNode(), a = g.createNode(), b = g.createNode(), t = g.createNode();
        NodeMap cap = new NodeMap(), cost = new NodeMap(), supply = new NodeMap();
        // Capacity and cost per arc: s-a 3 and 1, s-b 2 and 4, a-b 2 and 1, a-t 2 and 5, b-t 3 and
        // 1.
        Edge2 sa = arc(g, s, a, 3, 1, cap, cost), sb = arc(g, s, b, 2, 4, cap, cost);
        Edge2 ab = arc(g, a, b, 2, 1, cap, cost), at = arc(g, a, t, 2, 5, cap, cost);
        Edge2 bt = arc(g, b, t, 3, 1, cap, cost);
        supply.setInt(s, 4);
        supply.setInt(t, -4);
        Mapper flow = g.createEdgeMap();
        // Four units go s-a 3, s-b 1, a-b 2, a-t 1, b-t 3, costing 3 + 4 + 2 + 5 + 3 = 17; the
        // second argument takes lower bounds, as the later call shows.
        assertEquals(17, new MinCostFlow().solve(g, null, cap, cost, supply, flow, null));
        assertArrayEquals(new int[]{3, 1, 2, 1, 3},
            new int[]{flow.getInt(sa), flow.getInt(sb), flow.getInt(ab), flow.getInt(at), flow.getInt(bt)});

        // a lower bound forces 2 units over the dearer s-b arc
        NodeMap lower = new NodeMap();
        lower.setInt(sb, 2);
        // With two units forced onto s-b, b-t's capacity of 3 leaves room for only 1 on a-b, so
        // the best flow is s-a 2, s-b 2, a-b 1, a-t 1, b-t 3, costing 2 + 8 + 1 + 5 + 3 = 19.
        assertEquals(19, new MinCostFlow().solve(g, lower, cap, cost, supply, flow, null));
        assertEquals(2, flow.getInt(sb));

        // The arcs out of s carry at most 3 + 2 = 5, so a supply of 6 cannot be met.
        supply.setInt(s, 6);
        supply.setInt(t, -6);
        assertThrows(IllegalStateException.class,
            () -> new MinCostFlow().solve(g, null, cap, cost, supply, flow, null));
    }

    /**
     * Stores capacity c and cost k for the new edge in the two maps and returns the edge.
     */
    static Edge2 arc(GraphHandle g, NodeHandle u, NodeHandle v, int c, int k, NodeMap cap, NodeMap cost) {
        Edge2 e = g.createEdge(u, v);
        cap.setInt(e, c);
        cost.setInt(e, k);
        return e;
    }
}
