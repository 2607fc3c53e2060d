/*
 * Tests EdgeLabelPlacer on edges leaving one node at the origin. Each edge carries one 20 by 10
 * label slot, both in the map under the edge label layout key and as its line features, and is
 * flagged in a boolean map. apply places the labels of marked edges, and of unmarked ones when a
 * secondary placement is set, so that no two overlap. With a core router set, it lays out the
 * unmarked edges. The data providers it installs for the run are removed afterwards.
 */
package app.mirira;

import app.geom.Label;
import app.geom.Point2;
import app.mirira.labeling.CandidateLabelPlacement;
import app.mirira.labeling.LabelPlacement;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import static app.mirira.TestGraphs.node;
import static org.junit.jupiter.api.Assertions.*;

class EdgeLabelPlacerTest {
    LayoutDataGraph g = new LayoutDataGraph();
    NodeMap slots = MapFactory.createMapper();
    NodeMap marked = MapFactory.createMapper();
    NodeHandle a = node(g, 0, 0);

    /**
     * Adds an edge from a to the given node with a fresh slot and records the mark. The slot is
     * returned so tests can read its final placement.
     */
    LabelSlot edge(NodeHandle to, boolean mark) {
        Edge2 e = g.createEdge(a, to);
        LabelSlot slot = new LabelSlot(new Label(0, 0, 20, 10), new LabelLayouterTest.FourSidesModel(), new LabelPreferences(false, false));
        slots.set(e, new LabelSlot[]{slot});
        g.setEdgePorts(e, new LineFeature[]{slot});
        marked.setBool(e, mark);
        return slot;
    }

    /**
     * Checks each of the three pairs among the first three slots for overlap.
     */
    static void assertApart(LabelSlot[] all) {
        for (int i = 0; i < 3; i++) {
            for (int j = i + 1; j < 3; j++) {
                assertFalse(Label.intersects(all[i].getPlacement(), all[j].getPlacement().getBounds(), 0), i + " and " + j);
            }
        }
    }

    @Test
    void labelsOfTheMarkedEdgesArePlacedClearOfTheOthers() {
        // Targets at x 200 and y -100, 0 and 100 fan the three edges out; only the third edge is
        // unmarked.
        LabelSlot[] all = {edge(node(g, 200, -100), true), edge(node(g, 200, 0), true), edge(node(g, 200, 100), false)};
        g.addDataMap(LayoutKeys.EDGE_LABEL_LAYOUT_KEY, slots);
        EdgeLabelPlacer placer = new EdgeLabelPlacer();
        placer.setEnabled(true);
        placer.apply(g, null, marked);
        assertEquals(new Point2(40, 0), all[2].getPlacement().getCenter(), "the unmarked edge's label keeps its default place");
        assertApart(all);
        // The default placement provider used during the run must not be left on the graph.
        assertNull(g.getDataProvider(LabelPlacement.DEFAULT_KEY));
    }

    @Test
    void theSecondaryPlacementPlacesTheLabelsOfTheUnmarkedEdges() {
        LabelSlot[] all = {edge(node(g, 200, -100), false), edge(node(g, 200, 0), false), edge(node(g, 200, 100), false)};
        g.addDataMap(LayoutKeys.EDGE_LABEL_LAYOUT_KEY, slots);
        EdgeLabelPlacer placer = new EdgeLabelPlacer();
        placer.setEnabled(true);
        // Without this secondary placement, the unmarked labels would not be placed by this run.
        placer.getPlacement().setSecondaryPlacement(new CandidateLabelPlacement());
        placer.apply(g, null, marked);
        assertApart(all);
    }

    @Test
    void unmarkedEdgesAreLaidOutWithTheirEndsOnTheFacingSides() {
        NodeHandle b = node(g, 100, 0), c = node(g, 0, 100);
        edge(b, false);
        edge(c, true);
        Edge2 ab = g.firstEdge();
        g.addDataMap(LayoutKeys.EDGE_LABEL_LAYOUT_KEY, slots);
        EdgeLabelPlacer placer = new EdgeLabelPlacer();
        placer.getPlacement().setCoreLayouter(new OrthogonalEdgeRouter());
        placer.apply(g, null, marked);
        // b lies 100 right of a on the same row, so the edge starts 15 right of a's centre and
        // ends 15 left of b's, on the facing sides.
        assertEquals(new Point2(15, 0), g.getEdgeStart(ab));
        assertEquals(new Point2(-15, 0), g.getEdgeEnd(ab));
        // The side-port constraint map used for the run is removed, and no helper nodes remain.
        assertNull(g.getDataProvider(PortConstraintKeys.SPC_KEY));
        assertEquals(3, g.nodeCount());
    }
}
