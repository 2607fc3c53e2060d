package app.layout;

import app.geom.Point2;
import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.Selection;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import java.awt.geom.Rectangle2D;

import static org.junit.jupiter.api.Assertions.*;

public class ChannelRoutingTest {
    static NodeHandle node(LayoutDataGraph g, double x, double y) {
        NodeHandle n = g.createNode();
        g.setNodeSizeXY(n, 30, 30);
        g.setNodeCenterXY(n, x, y);
        return n;
    }

    /** Whether a segment of the edge's path passes through the node's box. */
    public static boolean crossesBox(LayoutDataGraph g, Edge2 e, NodeHandle n) {
        Rectangle2D box = new Rectangle2D.Double(g.getNodeX(n), g.getNodeY(n), g.getNodeWidth(n), g.getNodeHeight(n));
        Point2 prev = null;
        for (Selection s = g.getEdgePathPoints(e).cursor(); s.ok(); s.next()) {
            Point2 p = (Point2) s.current();
            if (prev != null && box.intersectsLine(prev.getX(), prev.getY(), p.getX(), p.getY())) {
                return true;
            }
            prev = p;
        }
        return false;
    }

    /** Mode 0 routes every edge around the node between its ends; mode 2 only the selected ones. */
    @Test
    void routesTheEdgesTheModeSelectsAroundNodeBoxes() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = node(g, 0, 0), b = node(g, 200, 0), m = node(g, 100, 0);
        NodeHandle c = node(g, 0, 100), d = node(g, 200, 100), m2 = node(g, 100, 100);
        Edge2 ab = g.createEdge(a, b);
        Edge2 cd = g.createEdge(c, d);
        new RouteContext(null, (byte) 0, null, null).doLayout(g);
        assertFalse(crossesBox(g, ab, m));
        assertFalse(crossesBox(g, cd, m2));

        GraphLayoutUtils.resetPaths(g);
        NodeMap selected = MapFactory.createMapper();
        selected.setBool(ab, true);
        g.addDataMap("selected", selected);
        new RouteContext(null, (byte) 2, "selected", null).doLayout(g);
        assertFalse(crossesBox(g, ab, m));
        assertTrue(crossesBox(g, cd, m2));
        assertEquals(0, g.getEdgePath(cd).bendCount());
    }
}
