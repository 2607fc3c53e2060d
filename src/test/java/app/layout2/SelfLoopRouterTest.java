/*
 * Drives OrthogonalEdgeRouter directly on one node carrying self-loops and checks the routed
 * points. The router is built over the graph, and distributeEdges then routeEdges run in that
 * order. In the first test, resetEdges leaves the graph with no edges and flushEdges puts them
 * back before distributing. assertOrthogonal is shared with the layered-layout test.
 */
package app.layout2;

import app.geom.Point2;
import app.mirira.LayoutDataGraph;
import app.mirira.PortConstraintKeys;
import app.mirira.PortInfo;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.PointList;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SelfLoopRouterTest {
    LayoutDataGraph graph = new LayoutDataGraph();
    NodeHandle a = graph.createNode();

    /**
     * Copies the edge's path points into a list so whole paths can be compared with equals.
     */
    List<Object> route(Edge2 loop) {
        return Arrays.asList(graph.getEdgePathPoints(loop).toArray());
    }

    /**
     * Each consecutive pair of points must share x or y, so every segment is horizontal or
     * vertical.
     */
    static void assertOrthogonal(List<Object> path) {
        for (int i = 1; i < path.size(); i++) {
            Point2 p = (Point2) path.get(i - 1), q = (Point2) path.get(i);
            assertTrue(p.x == q.x || p.y == q.y, p + " to " + q);
        }
    }

    @Test
    void loopsGoAroundTheirNodeCornerEachFurtherOutThanTheLast() {
        graph.setNodeSizeXY(a, 60, 60);
        Edge2 first = graph.createEdge(a, a), second = graph.createEdge(a, a);
        // This far-off bend must not survive routing; the expected path holds only the computed
        // corners.
        graph.getEdgePath(first).addBend(500, 500);
        OrthogonalEdgeRouter router = new OrthogonalEdgeRouter(graph, new SideMath());
        assertTrue(router.hasEdges());
        router.resetEdges();
        assertEquals(0, graph.edgeCount());
        router.flushEdges();
        router.distributeEdges();
        router.routeEdges();
        List<Object> inner = route(first), outer = route(second);
        // Both loops take the same five-point shape around the node's corner. The first turns at
        // distance 20 and the second at 40, so each later loop runs 20 further out.
        assertEquals(Arrays.asList(new Point2(20, 0), new Point2(20, -20), new Point2(-20, -20),
                new Point2(-20, 20), new Point2(0, 20)), inner);
        assertEquals(Arrays.asList(new Point2(40, 0), new Point2(40, -40), new Point2(-40, -40),
                new Point2(-40, 40), new Point2(0, 40)), outer);
    }

    @Test
    void aLoopBetweenOppositeSidesPassesAlongTheSideBetween() {
        graph.setNodeSizeXY(a, 60, 60);
        Edge2 loop = graph.createEdge(a, a);
        NodeMap sources = MapFactory.createMapper(), targets = MapFactory.createMapper();
        sources.set(loop, PortInfo.create((byte) 1));
        targets.set(loop, PortInfo.create((byte) 2));
        graph.addDataMap(PortConstraintKeys.SOURCE_KEY, sources);
        graph.addDataMap(PortConstraintKeys.TARGET_KEY, targets);
        OrthogonalEdgeRouter router = new OrthogonalEdgeRouter(graph, new SideMath());
        router.distributeEdges();
        router.routeEdges();
        List<Object> path = route(loop);
        assertOrthogonal(path);
        // The source leaves at y 0 and the target arrives at y 60, the node's height. The middle
        // run, points 2 and 3, lies beyond x 60, past the node's 60-wide box.
        assertEquals(6, path.size());
        assertEquals(0, ((Point2) path.get(0)).y);
        assertEquals(60, ((Point2) path.get(5)).y);
        assertTrue(((Point2) path.get(2)).x > 60 && ((Point2) path.get(3)).x > 60);
    }
}
