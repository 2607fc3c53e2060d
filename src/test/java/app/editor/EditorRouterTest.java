package app.editor;

import app.mirira.LayoutDataGraph;
import app.mirira.OrthogonalEdgeRouter;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The router stage glue: the router runs with the flagged edges as one group, then the flagged
 * edges lose their bends and the group provider is gone.
 */
class EditorRouterTest {
    @Test
    void flaggedEdgesLoseTheirBendsAfterRouting() {
        final LayoutDataGraph graph = new LayoutDataGraph();
        final NodeHandle a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
        graph.setNodeLocationXY(b, 200, 0);
        graph.setNodeLocationXY(c, 0, 200);
        final Edge2 ab = graph.createEdge(a, b), ac = graph.createEdge(a, c);
        graph.getEdgePath(ab).addBend(100, 50);
        graph.getEdgePath(ac).addBend(50, 100);
        final NodeMap flags = MapFactory.createMapper();
        // Only ab is flagged. ac keeps its single bend after routing.
        flags.set(ab, EdgeKeys.FLAG_SET);
        graph.addDataMap(EdgeKeys.FLAG_KEY, flags);
        final RouterLayouter layouter = new RouterLayouter(new OrthogonalEdgeRouter());
        assertTrue(layouter.canLayout(graph));
        layouter.doLayout(graph);
        assertEquals(0, graph.getEdgePath(ab).bendCount());
        assertEquals(1, graph.getEdgePath(ac).bendCount());
        // The group map exists only while the router runs. No data map is left under GROUP_KEY
        // afterwards.
        assertNull(graph.getDataMap(EdgeKeys.GROUP_KEY));
    }
}
