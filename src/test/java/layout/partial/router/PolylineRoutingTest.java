/*
 * Drives PolylineEdgeLayouter by hand on the blockedRows graph: prepare gets the context before
 * routeEdge, and only ab is marked. cd must stay without bends, ab must get two bends that avoid
 * the boxes, and ab's first segment must be slanted instead of horizontal or vertical.
 */
package layout.partial.router;

import app.geom.Point2;
import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.NodeMap;
import app.reflect.PointList;
import app.reflect.Selection;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import static layout.partial.router.PartialLayoutTest.assertAvoidsBoxes;
import static app.mirira.TestGraphs.blockedRows;
import static org.junit.jupiter.api.Assertions.*;

class PolylineRoutingTest {
    /** The polyline stage routes the marked edge around the box in its way, with slanted segments. */
    @Test
    void polylineStageRoutesTheMarkedEdgesAroundBoxes() {
        LayoutDataGraph g = new LayoutDataGraph();
        Edge2[] rows = blockedRows(g);
        Edge2 ab = rows[0], cd = rows[1];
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
        // The cursor's first two points are the ends of the first segment, and both their x and
        // their y must differ.
        Selection s = path.cursor();
        Point2 first = (Point2) s.current();
        s.next();
        Point2 second = (Point2) s.current();
        assertTrue(first.getX() != second.getX() && first.getY() != second.getY(), path.toString());
    }
}
