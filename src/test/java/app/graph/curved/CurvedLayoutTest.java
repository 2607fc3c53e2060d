/*
 * Checks a ring layout that puts the center nodes at the origin and every other node on a ring
 * whose radius grows by the ring distance for each edge step away from the centers. It also checks
 * that every edge bend lies between the radii of the two rings that edge joins. A second case uses
 * several center nodes with the default spacing, and a third checks PolarPoint's angle wrapping.
 */
package app.graph.curved;

import app.geom.Point2;
import app.mirira.EdgePath;
import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CurvedLayoutTest {
    @Test
    void nodesSitOnTheirRingAndCurvedRoutesStayBetweenTheRingsTheyJoin() {
        // Loops over every edge style, relying on LINEAR to SMOOTH being consecutive int
        // constants.
        for (int style = CurvedLayout.LINEAR; style <= CurvedLayout.SMOOTH; style++) {
            LayoutDataGraph g = new LayoutDataGraph();
            NodeHandle a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode(), e = g.createNode();
            g.createEdge(a, b);
            g.createEdge(a, c);
            g.createEdge(a, d);
            g.createEdge(b, c);
            g.createEdge(e, b);
            g.createEdge(d, e);
            CurvedLayout layout = new CurvedLayout();
            layout.setCenterNodes(List.of(a));
            layout.setRingDistance(100);
            layout.setEdgeStyle(style);
            layout.doLayout(g);
            // Node a is the only center node, so it sits at radius 0.
            assertEquals(0, radius(g.getNodeCenter(a)), 1e-9);
            for (NodeHandle n : new NodeHandle[]{b, c, d})
                assertEquals(100, radius(g.getNodeCenter(n)), 1e-9);
            // Node e has no edge to a and is two edges away through b or d, which puts it on the
            // second ring at 2 × 100.
            assertEquals(200, radius(g.getNodeCenter(e)), 1e-9);
            // The layout's per-node state for e reports 200 as its x, the same value as e's
            // distance from the origin.
            assertEquals(200, layout.getNodeState(e).getX());
            int bends = 0;
            for (Edge2 edge : g.edgeArray()) {
                double r1 = radius(g.getNodeCenter(edge.source())), r2 = radius(g.getNodeCenter(edge.target()));
                EdgePath path = g.getEdgePath(edge);
                // The bends counter grows together with i, so it ends as the total bend count over
                // all edges.
                for (int i = 0; i < path.bendCount(); i++, bends++) {
                    double r = radius(path.getBend(i));
                    // The small tolerance allows for rounding when bends are converted from polar
                    // to Cartesian coordinates.
                    assertTrue(r >= Math.min(r1, r2) - 1e-6 && r <= Math.max(r1, r2) + 1e-6, "style " + style + " radius " + r);
                }
            }
            // b-c runs along ring 1 and e-b, d-e cross from ring 1 to ring 2: curved routes bend
            if (style != CurvedLayout.SMOOTH)
                assertTrue(bends > 0);
        }
    }

    @Test
    void severalCenterNodesShareTheFirstRingAroundAnEmptyMiddle() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = g.createNode(), b = g.createNode(), c = g.createNode();
        g.createEdge(a, c);
        CurvedLayout layout = new CurvedLayout();
        layout.setCenterNodes(List.of(a, b));
        layout.doLayout(g);
        // With two center nodes nothing sits at the origin and both share ring 1 at 60, the
        // default ring distance, while c, one edge from a, lands one ring further out at 120.
        assertEquals(60, radius(g.getNodeCenter(a)), 1e-9);
        assertEquals(60, radius(g.getNodeCenter(b)), 1e-9);
        assertEquals(120, radius(g.getNodeCenter(c)), 1e-9);
    }

    @Test
    void anglesWrapTheShortWayRound() {
        // Going forward from 6.0 to 0.5 wraps past 2π, so the delta is 0.5 + 2π - 6.0, about 0.78.
        assertEquals(0.5 + 2 * Math.PI - 6.0, PolarPoint.angleDelta(6.0, 0.5, true), 1e-9);
        // With the flag false the difference is taken the other way round, 5.5 - 2π, about -0.78.
        assertEquals(5.5 - 2 * Math.PI, PolarPoint.angleDelta(0.5, 6.0, false), 1e-9);
        PolarPoint late = new PolarPoint(1, 6.0), early = new PolarPoint(1, 0.5);
        // The short way from 6.0 to 0.5 runs forward across 2π (about 0.78) rather than back by
        // 5.5, so the point at 6.0 counts as before the one at 0.5.
        assertTrue(late.isBefore(early));
        assertFalse(early.isBefore(late));
    }

    /**
     * Distance of a point from the origin, which is where the ring centre sits in every case here.
     */
    private static double radius(Point2 p) {
        return Math.hypot(p.getX(), p.getY());
    }
}
