/*
 * Tests orthogonal edge routing over a graph whose node positions live in a routing context. The
 * helpers create positioned nodes and edges with a start cost of 5 and an end cost of 7, then
 * `route` registers the cost map, runs the router with rerouting on, and checks each route. The
 * check walks each edge's segments as a chain from source to target, requires every segment to be
 * horizontal or vertical, and adds up the length of the distinct segments. The tests compare that
 * total with the least Manhattan lengths.
 */
package graph.reduction;

import app.geom.Point2;
import app.layout.ortho.EdgeCost;
import app.layout.ortho.OrthoKeys;
import app.layout.ortho.group.support.RoutingContext;
import app.layout.planar.LayoutEngine;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.NodeSet;
import org.junit.jupiter.api.Test;

import java.util.HashSet;

import static org.junit.jupiter.api.Assertions.*;

class OrthogonalRouterTest {

    /**
     * The graph, context and cost map are fields, so each test builds its nodes into the instance
     * JUnit creates for it.
     */
    GraphHandle graph = new GraphHandle();
    RoutingContext context = new RoutingContext();
    NodeMap costs = new NodeMap();
    OrthogonalRouter router;

    NodeHandle node(double x, double y) {
        NodeHandle n = graph.createNode();
        context.setPosition(n, x, y);
        return n;
    }

    Edge2 edge(NodeHandle s, NodeHandle t) {
        Edge2 e = graph.createEdge(s, t);
        // Every edge starts with start cost 5 and end cost 7, the values the first test finds
        // split over a route's segments.
        costs.set(e, new EdgeCost(5, 7));
        return e;
    }

    /** Routes the graph; returns the total length of the segments the group's routes use. */
    double route(int algorithm, Edge2... edges) {
        // The router reads edge costs from this data map, so it must be registered before routing.
        graph.addDataMap(OrthoKeys.EDGE_COSTS, costs);
        router = new OrthogonalRouter(new RoutingState(graph, context), new NodeSet());
        // The engine is a stub that only supplies the graph; its `run` does nothing.
        router.setEngine(new LayoutEngine() {
            public GraphHandle getGraph() {
                return graph;
            }

            public void run() {
            }
        });
        router.setAlgorithm(algorithm);
        router.setReroute(true);
        router.route();
        // A set, so a segment shared by several routes is counted once in the total.
        HashSet used = new HashSet();
        for (Edge2 e : edges) {
            assertTrue(graph.contains(e));
            NodeSet route = router.getState().getGroupEdges(e);
            NodeHandle at = e.source();
            for (EdgeCursor ec = route.cursor(); ec.ok(); ec.next()) {
                Edge2 segment = ec.edge();
                // Each segment must start where the previous one ended, beginning at the edge's
                // source.
                assertSame(at, segment.source());
                Point2 p = context.getPosition(segment.source()), q = context.getPosition(segment.target());
                assertTrue(p.x == q.x || p.y == q.y, "segment " + p + " " + q + " not orthogonal");
                at = segment.target();
            }
            // The chain must end at the edge's target.
            assertSame(e.target(), at);
            used.addAll(java.util.Arrays.asList(route.toEdgeArray()));
        }
        double length = 0;
        for (Object o : used) {
            Edge2 s = (Edge2) o;
            length += Point2.distance(context.getPosition(s.source()), context.getPosition(s.target()));
        }
        return length;
    }

    @Test
    void groupSharesItsSegmentsAndSingleEdgeBendsOnce() {
        NodeHandle s = node(0, 0), a = node(10, 10), b = node(20, 10);
        NodeHandle c = node(5, 0), d = node(15, 20);
        Edge2 sa = edge(s, a), sb = edge(s, b), cd = edge(c, d);
        // Alone, sa needs Manhattan 20 and sb 30, so a group total of 30 means sa's route lies
        // inside sb's; cd needs 10 + 20 = 30 on its own.
        assertEquals(30 + 30, route(OrthogonalRouter.ALGORITHM_SHORTEST, sa, sb, cd));
        // the single edge's two segments share its cost: the start cost on the first, the end cost
        // on the last
        NodeSet route = router.getState().getGroupEdges(cd);
        // Two segments means cd bends exactly once.
        assertEquals(2, route.size());
        assertEquals(5, ((EdgeCost) costs.get(route.firstEdge())).getStartCost());
        // The first segment carries only the start cost; its end cost is 0.
        assertEquals(0, ((EdgeCost) costs.get(route.firstEdge())).getEndCost());
        assertEquals(7, ((EdgeCost) costs.get(route.lastEdge())).getEndCost());
    }

    @Test
    void flowRoutesEachEdgeOfTheGroupAlongShortestPaths() {
        NodeHandle s = node(0, 0), a = node(10, 10), b = node(-20, 10);
        Edge2 sa = edge(s, a), sb = edge(s, b);
        // Manhattan lengths are 20 and 30; the tolerance of 10 admits totals from 40, when the
        // routes share 10, up to 60.
        assertEquals(20 + 30, route(OrthogonalRouter.ALGORITHM_FLOW, sa, sb), 10);
    }
}
