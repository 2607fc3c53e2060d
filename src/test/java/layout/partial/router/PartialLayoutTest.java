package layout.partial.router;

import app.geom.Point2;
import app.layout.BasicLayouter;
import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.PointList;
import app.reflect.Selection;
import app.util.MapFactory;
import layout.organic.OrganicLayouter;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PartialLayoutTest {
    static NodeHandle node(LayoutDataGraph g, double x, double y) {
        NodeHandle n = g.createNode();
        g.setNodeSizeXY(n, 30, 30);
        g.setNodeCenterXY(n, x, y);
        return n;
    }

    /** No segment of an edge's path enters the box of a node other than its ends. */
    static void assertAvoidsBoxes(LayoutDataGraph g, Edge2 e) {
        PointList path = g.getEdgePathPoints(e);
        Point2 prev = null;
        for (Selection s = path.cursor(); s.ok(); s.next()) {
            Point2 p = (Point2) s.current();
            if (prev != null) {
                for (NodeHandle n : g.nodeArray()) {
                    if (n == e.source() || n == e.target()) {
                        continue;
                    }
                    java.awt.geom.Rectangle2D box = new java.awt.geom.Rectangle2D.Double(g.getNodeX(n), g.getNodeY(n),
                            g.getNodeWidth(n), g.getNodeHeight(n));
                    assertFalse(box.intersectsLine(prev.getX(), prev.getY(), p.getX(), p.getY()), e + " crosses " + n + ": " + path);
                }
            }
            prev = p;
        }
    }

    @Test
    void routedEdgesAvoidNodeBoxes() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = node(g, 0, 0), b = node(g, 200, 0);
        node(g, 100, 0);
        node(g, 100, 40);
        Edge2 ab = g.createEdge(a, b);
        new BasicLayouter().doLayout(g);
        assertTrue(g.getEdgePath(ab).bendCount() >= 2);
        assertAvoidsBoxes(g, ab);
    }

    @Test
    void movesOnlyTheMarkedNodesAndRoutesTheirEdges() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = node(g, 0, 0), b = node(g, 200, 0), x = node(g, 100, 0), c = node(g, 100, 0);
        g.createEdge(a, c);
        g.createEdge(c, b);
        Edge2 ax = g.createEdge(a, x);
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
            if (ec.edge() != ax) {
                assertAvoidsBoxes(g, ec.edge());
            }
        }
    }

    /** Without a map under its key the route layouter routes every edge, with one only the marked. */
    @Test
    void routeLayouterRoutesTheMarkedEdgesOrAllWithoutMarks() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = node(g, 0, 0), b = node(g, 200, 0), c = node(g, 0, 100), d = node(g, 200, 100);
        node(g, 100, 0);
        node(g, 100, 100);
        Edge2 ab = g.createEdge(a, b), cd = g.createEdge(c, d);
        PartialRouteLayouter router = new PartialRouteLayouter();
        router.setSelectionKey(Switches.ROUTE_EDGE_KEY);
        NodeMap marked = MapFactory.createMapper();
        marked.setBool(cd, true);
        g.addDataMap(Switches.ROUTE_EDGE_KEY, marked);
        router.doLayout(g);
        assertEquals(0, g.getEdgePath(ab).bendCount());
        assertAvoidsBoxes(g, cd);
        g.removeDataMap(Switches.ROUTE_EDGE_KEY);
        router.doLayout(g);
        assertAvoidsBoxes(g, ab);
        assertEquals(2, router.getType());
    }
}
