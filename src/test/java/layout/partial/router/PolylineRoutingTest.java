package layout.partial.router;

import app.geom.Point2;
import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.PointList;
import app.reflect.Selection;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import static layout.partial.router.PartialLayoutTest.assertAvoidsBoxes;
import static layout.partial.router.PartialLayoutTest.node;
import static org.junit.jupiter.api.Assertions.*;

class PolylineRoutingTest {
    /** The polyline stage routes the marked edge around the box in its way, with slanted segments. */
    @Test
    void polylineStageRoutesTheMarkedEdgesAroundBoxes() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = node(g, 0, 0), b = node(g, 200, 0), c = node(g, 0, 100), d = node(g, 200, 100);
        node(g, 100, 0);
        node(g, 100, 100);
        Edge2 ab = g.createEdge(a, b), cd = g.createEdge(c, d);
        NodeMap marked = MapFactory.createMapper();
        marked.setBool(ab, true);
        g.addDataMap(Switches.ROUTE_EDGE_KEY, marked);
        EdgeLayoutContext ctx = new EdgeLayoutContext(g, (byte) 0);
        PolylineEdgeLayouter stage = new PolylineEdgeLayouter(Switches.ROUTE_EDGE_KEY);
        stage.prepare(ctx);
        stage.routeEdge(ctx, marked);
        assertEquals(0, g.getEdgePath(cd).bendCount());
        assertEquals(2, g.getEdgePath(ab).bendCount());
        assertAvoidsBoxes(g, ab);
        PointList path = g.getEdgePathPoints(ab);
        Selection s = path.cursor();
        Point2 first = (Point2) s.current();
        s.next();
        Point2 second = (Point2) s.current();
        assertTrue(first.getX() != second.getX() && first.getY() != second.getY(), path.toString());
    }
}
