/*
 * Checks that RouteContext routes edges around node boxes according to its mode byte. With mode 0
 * both edges of the blocked-rows fixture end up clear of every box. After the paths are reset,
 * mode 2 reads the boolean edge map registered under "selected", and only the marked edge is
 * routed around.
 */
package app.layout;

import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.NodeMap;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import static app.mirira.TestGraphs.blockedRows;
import static app.mirira.TestGraphs.crossesABox;
import static org.junit.jupiter.api.Assertions.*;

class ChannelRoutingTest {
    /** Mode 0 routes every edge around the node between its ends; mode 2 only the selected ones. */
    @Test
    void routesTheEdgesTheModeSelectsAroundNodeBoxes() {
        LayoutDataGraph g = new LayoutDataGraph();
        Edge2[] rows = blockedRows(g);
        Edge2 ab = rows[0], cd = rows[1];
        new RouteContext(null, (byte) 0, null, null).doLayout(g);
        assertFalse(crossesABox(g, ab));
        assertFalse(crossesABox(g, cd));

        GraphLayoutUtils.resetPaths(g);
        NodeMap selected = MapFactory.createMapper();
        selected.setBool(ab, true);
        g.addDataMap("selected", selected);
        new RouteContext(null, (byte) 2, "selected", null).doLayout(g);
        assertFalse(crossesABox(g, ab));
        assertTrue(crossesABox(g, cd));
        // Zero bends shows that the unselected edge kept a straight path, not merely some other
        // route through the box.
        assertEquals(0, g.getEdgePath(cd).bendCount());
    }
}
