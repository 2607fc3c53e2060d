package app.mirira;

import java.awt.geom.Rectangle2D;

import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.Selection;

/** Layout graphs the layout and routing tests share. */
public final class TestGraphs {
    private TestGraphs() {
    }

    /** A 30 by 30 node centred at (x, y). */
    public static NodeHandle node(LayoutDataGraph g, double x, double y) {
        NodeHandle n = g.createNode();
        g.setNodeSizeXY(n, 30, 30);
        g.setNodeCenterXY(n, x, y);
        return n;
    }

    /** Edges (0,0) to (200,0) and (0,100) to (200,100), each with a node box half way. */
    public static Edge2[] blockedRows(LayoutDataGraph g) {
        // The nodes at (100, 0) and (100, 100) lie on the straight lines, so a straight route
        // crosses a box.
        NodeHandle a = node(g, 0, 0), b = node(g, 200, 0), c = node(g, 0, 100), d = node(g, 200, 100);
        node(g, 100, 0);
        node(g, 100, 100);
        return new Edge2[] {g.createEdge(a, b), g.createEdge(c, d)};
    }

    /** Whether a segment of the edge's path passes through the box of a node other than its ends. */
    public static boolean crossesABox(LayoutDataGraph g, Edge2 e) {
        Point2 prev = null;
        for (Selection s = g.getEdgePathPoints(e).cursor(); s.ok(); s.next()) {
            Point2 p = (Point2) s.current();
            if (prev != null) {
                for (NodeHandle n : g.nodeArray()) {
                    Rectangle2D box = new Rectangle2D.Double(g.getNodeX(n), g.getNodeY(n), g.getNodeWidth(n), g.getNodeHeight(n));
                    // An edge's own end boxes are skipped because its path starts and ends at
                    // them.
                    if (n != e.source() && n != e.target() && box.intersectsLine(prev.getX(), prev.getY(), p.getX(), p.getY())) {
                        return true;
                    }
                }
            }
            // Set only after the check, so the first point just opens the first segment.
            prev = p;
        }
        return false;
    }
}
