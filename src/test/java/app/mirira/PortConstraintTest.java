/*
 * Runs OrthogonalEdgeRouter over a LayoutDataGraph and checks where it puts edge ends, based on
 * the port data registered on the graph. Each test builds its edges on the four nodes and fills
 * the source and target maps with PortInfo values. It registers those maps, plus any bundle or
 * hint maps, through addDataMap under their keys, and only then calls doLayout. The first test
 * counts runs of the wrapped core Layouter, and the second compares a router without port data
 * against an active one.
 */
package app.mirira;

import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PortConstraintTest {
    LayoutDataGraph graph = new LayoutDataGraph();
    /**
     * Nodes sit at the corners of a 100 by 100 square; only their locations are set here, no
     * sizes.
     */
    NodeHandle a = node(0, 0), b = node(100, 0), c = node(0, 100), d = node(100, 100);
    NodeMap sources = MapFactory.createMapper();
    NodeMap targets = MapFactory.createMapper();

    NodeHandle node(double x, double y) {
        NodeHandle n = graph.createNode();
        graph.setNodeLocationXY(n, x, y);
        return n;
    }

    @Test
    void endsGoToTheirConstrainedSideOrTheNodesHintAndBundledEndsShareOnePoint() {
        Edge2 ab = graph.createEdge(a, b), ac = graph.createEdge(a, c), ad = graph.createEdge(a, d), cd = graph.createEdge(c, d);
        // Side codes 1 and 8 on the two ends of ab are expected to move its start to (0, -15) and
        // its end to (-15, 0).
        sources.set(ab, PortInfo.create((byte) 1));
        targets.set(ab, PortInfo.create((byte) 8));
        // The extra true flag on ac's source, together with a start preset at (5, 15), is expected
        // to leave that start where it is.
        sources.set(ac, PortInfo.create((byte) 2, true));
        graph.setEdgeStart(ac, new Point2(5, 15));
        NodeMap bundles = MapFactory.createMapper();
        // ac and ad share the bundle key "k", so ad's start is expected to join ac's at (5, 15)
        // although ad has no port data of its own.
        bundles.set(ac, "k");
        bundles.set(ad, "k");
        NodeMap hints = MapFactory.createMapper();
        // The hint on node d is the only port information for the ends of ad and cd at d; both are
        // expected at (0, -15).
        hints.set(d, new EdgeHints(1));
        graph.addDataMap(PortConstraintKeys.SOURCE_KEY, sources);
        graph.addDataMap(PortConstraintKeys.TARGET_KEY, targets);
        graph.addDataMap(PortConstraintKeys.BUNDLE, bundles);
        graph.addDataMap(EdgeHints.DATA_KEY, hints);
        // A one-element array serves as a counter the anonymous Layouter can change; the router is
        // expected to call the core layout exactly once.
        int[] coreRuns = new int[1];
        OrthogonalEdgeRouter router = new OrthogonalEdgeRouter(new Layouter() {
            public boolean canLayout(GraphModelBase g) {
                return true;
            }

            public void doLayout(GraphModelBase g) {
                coreRuns[0]++;
            }
        });
        router.doLayout(graph);
        assertEquals(1, coreRuns[0]);
        assertEquals(new Point2(0, -15), graph.getEdgeStart(ab));
        assertEquals(new Point2(-15, 0), graph.getEdgeEnd(ab));
        assertEquals(new Point2(5, 15), graph.getEdgeStart(ac));
        assertEquals(new Point2(5, 15), graph.getEdgeStart(ad));
        assertEquals(new Point2(0, -15), graph.getEdgeEnd(ad));
        assertEquals(new Point2(0, -15), graph.getEdgeEnd(cd));
        // cd's start at c has no constraint, bundle or hint, so it stays at the origin.
        assertEquals(Point2.ORIGIN, graph.getEdgeStart(cd));
    }

    @Test
    void withoutPortDataOnlyTheCoreRunsAndAnActiveRouterStraightensAndSnapsTheEnds() {
        Edge2 ab = graph.createEdge(a, b);
        // The bend at (50, 200) is the marker: a router with no port data registered leaves it in
        // place.
        graph.getEdgePath(ab).addBend(50, 200);
        new OrthogonalEdgeRouter().doLayout(graph);
        assertEquals(1, graph.getEdgePath(ab).bendCount());
        sources.set(ab, PortInfo.create((byte) 4));
        graph.addDataMap(PortConstraintKeys.SOURCE_KEY, sources);
        OrthogonalEdgeRouter active = new OrthogonalEdgeRouter();
        // Once a source constraint is registered and the router is active, the path loses its bend
        // and the start is snapped to x 15.
        active.setActive(true);
        active.doLayout(graph);
        assertEquals(0, graph.getEdgePath(ab).bendCount());
        assertEquals(15, graph.getEdgeStart(ab).getX(), 1e-9);
    }
}
