/*
 * Lays out five piled-up 30 by 20 nodes with MixedLayout and checks the result: no two node boxes
 * intersect, every edge path has at least two points, each segment is horizontal or vertical, and
 * each edge's source point sits at its source node's centre.
 */
package layout.orthogonal.mixed;

import app.geom.Listener;
import app.geom.Point2;
import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.PointList;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MixedLayoutTest {
    @Test
    void nodesGetSeparateCellsAndEdgesRunOrthogonally() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle[] v = new NodeHandle[5];
        for (int i = 0; i < v.length; i++) {
            v[i] = g.createNode();
            g.setNodeSizeXY(v[i], 30, 20);
            // all piled up near one spot, with diagonal edges between them
            g.setNodeCenterXY(v[i], 3 * i, 2 * i);
        }
        // Centres 3 apart in x and 2 in y make every pair of boxes overlap at the start; for
        // example v[0] spans -15 to 15 in x and v[4], centred at (12, 8), spans -3 to 27.
        g.createEdge(v[0], v[1]);
        g.createEdge(v[1], v[2]);
        g.createEdge(v[2], v[0]);
        g.createEdge(v[3], v[4]);
        g.createEdge(v[0], v[4]);
        new MixedLayout().doLayout(g);
        for (int i = 0; i < v.length; i++) {
            for (int j = i + 1; j < v.length; j++) {
                assertFalse(Listener.intersects(g.getNodeBounds(v[i]), g.getNodeBounds(v[j])), i + " and " + j);
            }
        }
        for (Edge2 e : g.edgeArray()) {
            PointList path = g.getEdgePathPoints(e);
            assertTrue(path.size() >= 2);
            Point2 prev = null;
            for (Object o : path.toArray()) {
                Point2 p = (Point2) o;
                if (prev != null) {
                    // Coordinates are compared with ==, so a segment passes only when its ends
                    // share x or y exactly.
                    assertTrue(p.getX() == prev.getX() || p.getY() == prev.getY(), "segment of " + e);
                }
                prev = p;
            }
            assertEquals(g.getNodeCenter(e.source()), g.getEdgeSourcePoint(e));
        }
    }
}
