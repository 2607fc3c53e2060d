package layout.organic;

import app.mirira.LayoutDataGraph;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OrganicLayouterTest {
    static double distance(LayoutDataGraph g, NodeHandle a, NodeHandle b) {
        return app.geom.Point2.distance(g.getNodeCenter(a), g.getNodeCenter(b));
    }

    static boolean overlap(LayoutDataGraph g, NodeHandle a, NodeHandle b) {
        return app.geom.Listener.intersects(g.getNodeBounds(a), g.getNodeBounds(b));
    }

    /** Two triangles a-b-c and d-e-f: nodes apart, each triangle's nodes nearer than the other's. */
    @Test
    void separatesNodesAndKeepsConnectedOnesNear() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle[] n = new NodeHandle[6];
        for (int i = 0; i < 6; i++) {
            n[i] = g.createNode();
            g.setNodeSizeXY(n[i], 30, 30);
        }
        for (int t = 0; t < 6; t += 3) {
            g.createEdge(n[t], n[t + 1]);
            g.createEdge(n[t + 1], n[t + 2]);
            g.createEdge(n[t + 2], n[t]);
        }
        new OrganicLayouter().doLayout(g);
        double within = 0, across = Double.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            for (int j = i + 1; j < 6; j++) {
                assertFalse(overlap(g, n[i], n[j]), i + " and " + j);
                if (i / 3 == j / 3) {
                    within = Math.max(within, distance(g, n[i], n[j]));
                } else {
                    across = Math.min(across, distance(g, n[i], n[j]));
                }
            }
        }
        assertTrue(within < across, within + " < " + across);
    }

    /** Only the nodes of the subset map move, and they leave the fixed ones' boxes. */
    @Test
    void movesOnlyTheSubset() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = g.createNode(), b = g.createNode(), c = g.createNode();
        g.createEdge(a, b);
        g.createEdge(b, c);
        NodeMap subset = MapFactory.createMapper();
        subset.setBool(c, true);
        g.addDataMap(OrganicLayouter.SUBSET_KEY, subset);
        g.setNodeCenterXY(a, 0, 0);
        g.setNodeCenterXY(b, 100, 0);
        new OrganicLayouter().doLayout(g);
        assertEquals(app.geom.Point2.ORIGIN, g.getNodeCenter(a));
        assertEquals(100, g.getNodeCenterX(b), 1e-9);
        assertFalse(overlap(g, c, a) || overlap(g, c, b));
    }

    @Test
    void organicLayoutKeepsNodesInsideTheCage() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle[] v = new NodeHandle[6];
        for (int i = 0; i < v.length; i++) {
            v[i] = g.createNode();
            g.setNodeSizeXY(v[i], 20, 10);
        }
        for (int i = 1; i < v.length; i++) {
            g.createEdge(v[0], v[i]);
        }
        OrganicLayouter layouter = new OrganicLayouter();
        layouter.setRestriction(new RectangularCageRestriction(100, 200, 80, 60));
        layouter.doLayout(g);
        for (NodeHandle n : v) {
            assertTrue(g.getNodeX(n) >= 100 && g.getNodeX(n) + g.getNodeWidth(n) <= 180, "x of " + n);
            assertTrue(g.getNodeY(n) >= 200 && g.getNodeY(n) + g.getNodeHeight(n) <= 260, "y of " + n);
        }
    }
}
