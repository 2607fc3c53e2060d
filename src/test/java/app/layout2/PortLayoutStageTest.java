/*
 * Checks that PortLayoutStage turns a single source port, given as a list under
 * Port.SOURCE_PORTS_KEY, into a port constraint and an edge start for its core layouter. The core
 * sees both in its own orientation. A pre-stage added to the core records the constraint and the
 * edge start just before the core runs, then passes control on. After the stage finishes, the
 * constraint map must be gone from the graph.
 */
package app.layout2;

import app.geom.Point2;
import app.layout.random.RandomLayout;
import app.mirira.AbstractLayoutStage;
import app.mirira.GraphModelBase;
import app.mirira.LayoutDataGraph;
import app.mirira.Port;
import app.mirira.PortConstraintKeys;
import app.mirira.PortInfo;
import app.reflect.Edge2;
import app.reflect.NodeMap;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class PortLayoutStageTest {
    @Test
    void aSinglePortBecomesTheConstraintAndEndTheCoreSeesInItsOwnOrientation() {
        LayoutDataGraph graph = new LayoutDataGraph();
        Edge2 ab = graph.createEdge(graph.createNode(), graph.createNode());
        NodeMap ports = MapFactory.createMapper();
        ports.set(ab, List.of(Port.create(0, -15, 1)));
        graph.addDataMap(Port.SOURCE_PORTS_KEY, ports);
        Object[] seen = new Object[2];
        RandomLayout core = new RandomLayout();
        core.setOrientation((byte) 1);
        core.addPreStage(new AbstractLayoutStage() {
            public void doLayout(GraphModelBase g) {
                seen[0] = g.getDataMap(PortConstraintKeys.SOURCE_KEY).get(ab);
                seen[1] = g.getEdgeStart(ab);
                super.doLayout(g);
            }
        });
        PortLayoutStage stage = new PortLayoutStage();
        stage.setCoreLayouter(core);
        stage.doLayout(graph);
        assertEquals(8, ((PortInfo) seen[0]).getSide());
        // The port at (0, -15) reaches the orientation-1 core as (-15, 0), so (x, y) maps to (y,
        // -x).
        assertEquals(new Point2(-15, 0), seen[1]);
        assertNull(graph.getDataMap(PortConstraintKeys.SOURCE_KEY));
    }
}
