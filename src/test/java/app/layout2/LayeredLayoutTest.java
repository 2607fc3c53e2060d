package app.layout2;

import app.geom.Point2;
import app.mirira.LayoutDataGraph;
import app.mirira.TestGraphs;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.List;

import static app.mirira.TestGraphs.crossesABox;
import static org.junit.jupiter.api.Assertions.*;

class LayeredLayoutTest {
    /**
     * Edges point down a layer or more (the one closing the cycle up), nodes of a layer stand
     * apart, crossings are undone by the ordering, and no edge passes through another node's box.
     */
    @Test
    void layersPointDownOrderedAndRoutedAroundBoxes() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle[] n = new NodeHandle[6];
        for (int i = 0; i < n.length; i++) {
            n[i] = g.createNode();
            // The 30 width is what the spacing check on the second layer relies on.
            g.setNodeSizeXY(n[i], 30, 30);
        }
        // a -> d and b -> c on the second layer, d -> e and c -> f below, a -> e over two layers;
        // e -> a closes a cycle
        g.createEdge(n[0], n[3]);
        g.createEdge(n[1], n[2]);
        g.createEdge(n[3], n[4]);
        g.createEdge(n[2], n[5]);
        g.createEdge(n[0], n[4]);
        // This edge closes the cycle a → d → e → a, so it alone should point up.
        Edge2 back = g.createEdge(n[4], n[0]);
        new OrthogonalLayouter().doLayout(g);

        for (Edge2 e : g.edgeArray()) {
            double dy = g.getNodeCenterY(e.target()) - g.getNodeCenterY(e.source());
            if (e == back) {
                assertTrue(dy < 0, "back edge points up");
            } else {
                assertTrue(dy > 0, e + " points down");
            }
            assertFalse(crossesABox(g, e), e + " crosses a box");
        }
        // the second layer is ordered like its parents: d (under a) left of c (under b)
        assertEquals(g.getNodeCenterY(n[2]), g.getNodeCenterY(n[3]));
        assertTrue(g.getNodeCenterX(n[3]) < g.getNodeCenterX(n[2]));
        // Left edges at least one box width apart, so boxes on the layer don't overlap; touching
        // is allowed.
        assertTrue(g.getNodeX(n[2]) >= g.getNodeX(n[3]) + 30);
    }

    /** A self-loop leaves its node's box and comes back to it orthogonally, its bends outside the box. */
    @Test
    void selfLoopsGoRoundTheirNode() {
        LayoutDataGraph g = new LayoutDataGraph();
        // Both nodes start at (0, 0); the layout has to pull them apart.
        NodeHandle a = TestGraphs.node(g, 0, 0);
        Edge2 loop = g.createEdge(a, a);
        g.createEdge(a, TestGraphs.node(g, 0, 0));
        new OrthogonalLayouter().doLayout(g);
        List<Object> path = Arrays.asList(g.getEdgePathPoints(loop).toArray());
        SelfLoopRouterTest.assertOrthogonal(path);
        // Leaving and re-entering the box orthogonally needs bends, so the path has more than the
        // two end points.
        assertTrue(path.size() > 3, path.toString());
        Rectangle2D box = new Rectangle2D.Double(g.getNodeX(a), g.getNodeY(a), 30, 30);
        // The end points lie on the box, so only the inner points are checked.
        for (Object p : path.subList(1, path.size() - 1)) {
            assertFalse(box.contains(((Point2) p).x, ((Point2) p).y), p + " inside the box");
        }
    }
}
