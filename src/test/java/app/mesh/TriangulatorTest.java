/*
 * Checks Triangulator's sweep over line segments, where a and b cross at (2, 2) and c stands
 * apart. buildWith adds a node for each end point and crossing, and tags each edge in sources with
 * the segment it comes from. It calls the listener once per point, in order of x with ties broken
 * by y. initPairs registers a pair callback that a later sweep call feeds.
 */
package app.mesh;

import app.geom.Point2;
import app.geom.plane.Geometry;
import app.reflect.BooleanPropertyMap;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class TriangulatorTest {
    @Test
    void sweepBuildsThePlanarMapOfCrossingSegments() {
        app.geom.Geometry a = new app.geom.Geometry(new Point2(0, 0), new Point2(4, 4));
        app.geom.Geometry b = new app.geom.Geometry(new Point2(0, 4), new Point2(4, 0));
        app.geom.Geometry c = new app.geom.Geometry(new Point2(5, 1), new Point2(6, 1));
        GraphHandle g = new GraphHandle();
        BooleanPropertyMap points = g.createNodeMap();
        Mapper sources = g.createEdgeMap();
        List visited = new ArrayList();
        Triangulator t = new Triangulator();
        t.setListener(v -> visited.add(v.getPoint()));
        t.buildWith(new Geometry(), Arrays.asList(a, b, c), g, points, sources);

        assertEquals(Arrays.asList(new Point2(0, 0), new Point2(0, 4), new Point2(2, 2), new Point2(4, 0),
                new Point2(4, 4), new Point2(5, 1), new Point2(6, 1)), visited);
        assertEquals(7, g.nodeCount());
        // a and b are each split at (2, 2) into two edges, while c stays whole, giving 2 + 2 + 1 =
        // 5 edges. The crossing node therefore has degree 4 and every other node degree 1.
        assertEquals(5, g.edgeCount());
        for (NodeCursorHandle n = g.nodes(); n.ok(); n.next()) {
            assertEquals(new Point2(2, 2).equals(points.get(n.node())) ? 4 : 1, n.node().size());
        }
        int onA = 0;
        for (EdgeCursor e = g.edges(); e.ok(); e.next()) {
            onA += sources.get(e.edge()) == a ? 1 : 0;
            assertTrue(Arrays.asList(a, b, c).contains(sources.get(e.edge())));
        }
        // Only a's two halves carry a as their source segment.
        assertEquals(2, onA);

        List pairs = new ArrayList();
        t.initPairs(new Geometry(), null, (x, y) -> pairs.add(x));
        t.sweep(new Geometry(), Arrays.asList(a, b));
        // Sweeping a and b alone reports 8 pairs to the registered callback.
        assertEquals(8, pairs.size());
    }
}
