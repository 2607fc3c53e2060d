/*
 * Runs the organic layouter and two of its passes on small graphs built on a LayoutDataGraph, then
 * checks where the nodes end up. Full runs must leave no two node boxes intersecting and must keep
 * each triangle tighter than the gap between the triangles. Runs with a map under SUBSET_KEY, a
 * rectangular cage restriction or a clustering policy are checked for what moves, where it stays
 * and which maps remain. The overlap removal stage and NodeSpacingLayout are called directly, each
 * with a map of fixed nodes.
 */
package layout.organic;

import app.mirira.LayoutDataGraph;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OrganicLayouterTest {
    /**
     * Distance between the two node centres as Point2.distance measures it; used to compare
     * spacing within a triangle against spacing between triangles.
     */
    static double distance(LayoutDataGraph g, NodeHandle a, NodeHandle b) {
        return app.geom.Point2.distance(g.getNodeCenter(a), g.getNodeCenter(b));
    }

    /**
     * True when the two nodes' bounding boxes intersect according to Listener.intersects; every
     * non-overlap assertion here goes through it.
     */
    static boolean overlap(LayoutDataGraph g, NodeHandle a, NodeHandle b) {
        return app.geom.Listener.intersects(g.getNodeBounds(a), g.getNodeBounds(b));
    }

    /** Two triangles of 30 by 30 nodes, 0-1-2 and 3-4-5. */
    static NodeHandle[] triangles(LayoutDataGraph g) {
        NodeHandle[] n = new NodeHandle[6];
        for (int i = 0; i < 6; i++) {
            n[i] = g.createNode();
            g.setNodeSizeXY(n[i], 30, 30);
        }
        // t takes 0 and then 3, so the edges are 0-1, 1-2, 2-0 and 3-4, 4-5, 5-3: six edges and
        // none between the triangles.
        for (int t = 0; t < 6; t += 3) {
            g.createEdge(n[t], n[t + 1]);
            g.createEdge(n[t + 1], n[t + 2]);
            g.createEdge(n[t + 2], n[t]);
        }
        return n;
    }

    /** Two triangles a-b-c and d-e-f: nodes apart, each triangle's nodes nearer than the other's. */
    @Test
    void separatesNodesAndKeepsConnectedOnesNear() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle[] n = triangles(g);
        new OrganicLayouter().doLayout(g);
        // Starting within at 0 and across at Double.MAX_VALUE lets the first Math.max and Math.min
        // take any real distance.
        double within = 0, across = Double.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            for (int j = i + 1; j < 6; j++) {
                assertFalse(overlap(g, n[i], n[j]), i + " and " + j);
                // Integer division puts indices 0 to 2 in group 0 and 3 to 5 in group 1; for the
                // pair (2, 3), 2 / 3 is 0 and 3 / 3 is 1, so it counts as across.
                if (i / 3 == j / 3) {
                    within = Math.max(within, distance(g, n[i], n[j]));
                } else {
                    across = Math.min(across, distance(g, n[i], n[j]));
                }
            }
        }
        // The largest distance inside a triangle must stay below the smallest distance between the
        // triangles.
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
        // Only c is marked; a and b get no entry and so must stay where they are placed below.
        subset.setBool(c, true);
        g.addDataMap(OrganicLayouter.SUBSET_KEY, subset);
        // The centres are set before doLayout, so these are the positions the layouter sees; c
        // keeps whatever position createNode gave it.
        g.setNodeCenterXY(a, 0, 0);
        g.setNodeCenterXY(b, 100, 0);
        new OrganicLayouter().doLayout(g);
        // a must sit exactly at the origin, while b's x is compared with a tolerance of 1e-9.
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
        // Edges from v[0] to each of the other five nodes make a star.
        for (int i = 1; i < v.length; i++) {
            g.createEdge(v[0], v[i]);
        }
        OrganicLayouter layouter = new OrganicLayouter();
        // The checks below read the four arguments as left 100, top 200, width 80 and height 60: a
        // node 20 wide must end with x between 100 and 160, and one 10 high with y between 200 and
        // 250.
        layouter.setRestriction(OutputRestriction.createRectangularCageRestriction(100, 200, 80, 60));
        layouter.doLayout(g);
        for (NodeHandle n : v) {
            assertTrue(g.getNodeX(n) >= 100 && g.getNodeX(n) + g.getNodeWidth(n) <= 180, "x of " + n);
            assertTrue(g.getNodeY(n) >= 200 && g.getNodeY(n) + g.getNodeHeight(n) <= 260, "y of " + n);
        }
    }

    /** Clusters become groups for the run only: the boxes end apart, the graph and its maps as before. */
    @Test
    void clustersPullTogetherOnlyForTheRun() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle[] n = triangles(g);
        // One edge bridges the triangles, giving seven edges in all, the count asserted after the
        // run.
        g.createEdge(n[2], n[3]);
        OrganicLayouter layouter = new OrganicLayouter();
        layouter.setClusteringPolicy((byte) 2);
        layouter.setClusteringParameter(3);
        layouter.doLayout(g);
        for (int i = 0; i < 6; i++) {
            for (int j = i + 1; j < 6; j++) {
                assertFalse(overlap(g, n[i], n[j]), i + " and " + j);
            }
        }
        // The counts equal what was built, and neither a group map nor a subset map is left, so
        // whatever the clustering adds for the run is taken off again.
        assertEquals(6, g.nodeCount());
        assertEquals(7, g.edgeCount());
        assertNull(g.getDataMap(layout.grouping.GroupingKeys.groupKey));
        assertNull(g.getDataMap(OrganicLayouter.SUBSET_KEY));
    }

    /** The overlap pass lays out only the free nodes of overlapping pairs, off the fixed boxes. */
    @Test
    void overlapRemovalStageMovesOnlyFreeNodesThatOverlap() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = g.createNode(), b = g.createNode(), c = g.createNode();
        for (NodeHandle n : new NodeHandle[] {a, b, c}) {
            g.setNodeSizeXY(n, 30, 30);
        }
        // With 30 by 30 boxes, a spans -15 to 15 in x and b spans -5 to 25, and their y ranges
        // overlap as well, so a and b overlap; c at x 200 is clear of both.
        g.setNodeCenterXY(a, 0, 0);
        g.setNodeCenterXY(b, 10, 5);
        g.setNodeCenterXY(c, 200, 0);
        g.createEdge(a, b);
        NodeMap fixed = MapFactory.createMapper();
        // a is the only node marked in the map under SCOPE_KEY, so it must stay put and b is the
        // node that has to move.
        fixed.setBool(a, true);
        g.addDataMap(EnforceOverlapRemovalStage.SCOPE_KEY, fixed);
        // The last argument changes on every run, so the assertions must hold whatever its value.
        EnforceOverlapRemovalStage.create(null, 10, 5000, (byte) 1, System.currentTimeMillis()).doLayout(g);
        assertEquals(app.geom.Point2.ORIGIN, g.getNodeCenter(a));
        assertEquals(new app.geom.Point2(200, 0), g.getNodeCenter(c));
        assertFalse(overlap(g, a, b));
        assertNull(g.getDataMap(OrganicLayouter.SUBSET_KEY));
    }

    /** The node spacing pass (triangulation, springs, stress steps) spreads overlapping boxes; a fixed one stays. */
    @Test
    void nodeSpacingSpreadsOverlappingBoxes() {
        LayoutDataGraph g = new LayoutDataGraph();
        // A fixed seed gives the same boxes on each run: widths and heights from 20 to 49 and
        // centres from 0 to 59, so fifteen boxes crowd a 60 by 60 area and many overlap.
        java.util.Random random = new java.util.Random(3);
        NodeHandle[] n = new NodeHandle[15];
        for (int i = 0; i < n.length; i++) {
            n[i] = g.createNode();
            g.setNodeSizeXY(n[i], 20 + random.nextInt(30), 20 + random.nextInt(30));
            g.setNodeCenterXY(n[i], random.nextInt(60), random.nextInt(60));
        }
        // n[0]'s centre is read before the layout so that exact point can be compared afterwards.
        app.geom.Point2 fixedAt = g.getNodeCenter(n[0]);
        NodeMap fixed = MapFactory.createMapper();
        fixed.setBool(n[0], true);
        // The fixed map goes to the constructor instead of being registered on the graph.
        new NodeSpacingLayout(g, 10, fixed).doLayout();
        assertEquals(fixedAt, g.getNodeCenter(n[0]));
        for (int i = 0; i < n.length; i++) {
            for (int j = i + 1; j < n.length; j++) {
                assertFalse(overlap(g, n[i], n[j]), i + " and " + j);
            }
        }
    }
}
