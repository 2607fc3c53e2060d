/*
 * Checks routing that keeps edges out of node boxes: BasicLayouter on whole graphs, Switches on a
 * graph whose map under OrganicLayouter.SUBSET_KEY marks the nodes to move, and
 * PartialRouteLayouter with and without a map of marked edges under its selection key.
 * assertAvoidsBoxes is shared with PolylineRoutingTest.
 */
package layout.partial.router;

import app.geom.Point2;
import app.layout.BasicLayouter;
import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.util.MapFactory;
import layout.organic.OrganicLayouter;
import org.junit.jupiter.api.Test;

import static app.mirira.TestGraphs.blockedRows;
import static app.mirira.TestGraphs.crossesABox;
import static app.mirira.TestGraphs.node;
import static org.junit.jupiter.api.Assertions.*;

class PartialLayoutTest {
    /** No segment of an edge's path enters the box of a node other than its ends. */
    static void assertAvoidsBoxes(LayoutDataGraph g, Edge2 e) {
        // The message carries the full path, so a failing route can be read off directly.
        assertFalse(crossesABox(g, e), e + " crosses a box: " + g.getEdgePathPoints(e));
    }

    @Test
    void routedEdgesAvoidNodeBoxes() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = node(g, 0, 0), b = node(g, 200, 0);
        // Two more nodes, placed at (100, 0) and (100, 40), stand between a and b, which share y
        // 0, so the route is expected to bend at least twice.
        node(g, 100, 0);
        node(g, 100, 40);
        Edge2 ab = g.createEdge(a, b);
        new BasicLayouter().doLayout(g);
        assertTrue(g.getEdgePath(ab).bendCount() >= 2);
        assertAvoidsBoxes(g, ab);
        // the cheapest route: one bend, around the box in the corner of the other one
        LayoutDataGraph h = new LayoutDataGraph();
        NodeHandle c = node(h, 40, 20), d = node(h, 180, 140);
        node(h, 40, 140);
        Edge2 cd = h.createEdge(c, d);
        new BasicLayouter().doLayout(h);
        assertEquals(1, h.getEdgePath(cd).bendCount());
        assertAvoidsBoxes(h, cd);
    }

    @Test
    void movesOnlyTheMarkedNodesAndRoutesTheirEdges() {
        LayoutDataGraph g = new LayoutDataGraph();
        // x and c are both placed at (100, 0); only c is marked, so c must move off the shared
        // spot while a, b and x keep their places.
        NodeHandle a = node(g, 0, 0), b = node(g, 200, 0), x = node(g, 100, 0), c = node(g, 100, 0);
        g.createEdge(a, c);
        g.createEdge(c, b);
        Edge2 ax = g.createEdge(a, x);
        // ax gets a hand-set bend; neither of its ends is marked, so it is expected to keep
        // exactly that one bend.
        g.getEdgePath(ax).addBend(0, 100);
        NodeMap marked = MapFactory.createMapper();
        marked.setBool(c, true);
        g.addDataMap(OrganicLayouter.SUBSET_KEY, marked);
        new Switches().doLayout(g);
        assertEquals(new Point2(0, 0), g.getNodeCenter(a));
        assertEquals(new Point2(200, 0), g.getNodeCenter(b));
        assertEquals(new Point2(100, 0), g.getNodeCenter(x));
        assertNotEquals(new Point2(100, 0), g.getNodeCenter(c));
        assertEquals(1, g.getEdgePath(ax).bendCount());
        for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
            // ax is skipped because it keeps its hand-set path instead of getting a new route.
            if (ec.edge() != ax) {
                assertAvoidsBoxes(g, ec.edge());
            }
        }
    }

    /** Without a map under its key the route layouter routes every edge, with one only the marked. */
    @Test
    void routeLayouterRoutesTheMarkedEdgesOrAllWithoutMarks() {
        LayoutDataGraph g = new LayoutDataGraph();
        Edge2[] rows = blockedRows(g);
        Edge2 ab = rows[0], cd = rows[1];
        PartialRouteLayouter router = new PartialRouteLayouter();
        router.setSelectionKey(Switches.ROUTE_EDGE_KEY);
        NodeMap marked = MapFactory.createMapper();
        // Only cd is marked, so the first run must leave ab with no bends and route cd around the
        // boxes.
        marked.setBool(cd, true);
        g.addDataMap(Switches.ROUTE_EDGE_KEY, marked);
        router.doLayout(g);
        assertEquals(0, g.getEdgePath(ab).bendCount());
        assertAvoidsBoxes(g, cd);
        // With the map removed, the second run routes every edge, ab included.
        g.removeDataMap(Switches.ROUTE_EDGE_KEY);
        router.doLayout(g);
        assertAvoidsBoxes(g, ab);
        assertEquals(2, router.getType());
    }
}
