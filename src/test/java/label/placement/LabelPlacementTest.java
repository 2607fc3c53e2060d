/*
 * Tests label candidate generation and the structures used to resolve label conflicts. Node label
 * models give a candidate per allowed anchor at a set distance, and a free model gives candidates
 * around the node. A collision checker swept over candidates and node boxes marks the overlapping
 * candidates. A radial edge label model is checked to round-trip its parameters, and a placement
 * batch is checked for label indices and for what it writes to a conflict layer.
 */
package label.placement;

import app.geom.Label;
import app.geom.Listener;
import app.geom.PairSweep;
import app.mirira.DerivedLabelSpec;
import app.mirira.LayoutDataGraph;
import app.mirira.NodeLabelModel;
import app.mirira.PlacedLabel;
import app.mirira.FreeLabelModel;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.PointList;
import app.reflect.Selection;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LabelPlacementTest {
    /**
     * The graph and both nodes are fields, so each test starts from two new nodes.
     */
    LayoutDataGraph graph = new LayoutDataGraph();
    NodeHandle a = graph.createNode();
    NodeHandle b = graph.createNode();

    /**
     * Every label built here has a 20 by 10 box and uses the given model as its rule.
     */
    DerivedLabelSpec label(app.mirira.LayoutSupplier model) {
        DerivedLabelSpec spec = new DerivedLabelSpec();
        spec.setRule(model);
        spec.setLabelBox(new Label(0, 0, 20, 10));
        return spec;
    }

    @Test
    void nodeLabelModelGivesOneCandidatePerAnchorAndSnapsABoxToTheNearest() {
        // All outside anchors at a distance of 4 from the node.
        NodeLabelModel model = new NodeLabelModel(NodeLabelModel.ANCHOR_OUTSIDE_MASK, 4.0);
        PointList candidates = LabelPlacer.placeWithRules(graph, a, label(model), null, false);
        // Eight outside anchors give eight candidates.
        assertEquals(8, candidates.size());
        PlacedLabel north = (PlacedLabel) candidates.first();
        assertEquals(NodeLabelModel.ANCHOR_NORTH, north.getParameter());
        Listener box = north.getBounds();
        // The 20-wide box centred over a 30-wide node starts at 15 − 10 = 5, and its 10-high box
        // ends 4 above the top: −10 − 4 = −14.
        assertEquals(5, box.x, 1e-9);
        assertEquals(-14, box.y, 1e-9);
        // A box at (36, 12) lies right of the node, so `createKey` snaps it to the east anchor.
        assertEquals(NodeLabelModel.ANCHOR_EAST, model.createKey(new Label(36, 12, 20, 10), graph.getNodeBox(a)));
    }

    @Test
    void collisionCheckerMarksOnlyCandidatesOverlappingANode() {
        // With b at x 40, only a candidate on a's right side reaches it.
        graph.setNodeLocationXY(b, 40, 0);
        PointList items = LabelPlacer.placeWithRules(graph, a,
                label(new NodeLabelModel(NodeLabelModel.ANCHOR_OUTSIDE_MASK, 4.0)), null, false);
        // Node boxes are added as items so the sweep can pair label candidates with nodes.
        items.add(new AnchoredRect(graph.getNodeBounds(a), a));
        items.add(new AnchoredRect(graph.getNodeBounds(b), b));
        NodeMap collisions = MapFactory.createMapper();
        // The sweep visits overlapping pairs, and the checker records each colliding candidate in
        // the map.
        PairSweep.visitPairs(items, new CollisionChecker(graph, null, collisions));
        List<Object> colliding = new ArrayList<>();
        for (Selection s = items.cursor(); s.ok(); s.next()) {
            if (s.current() instanceof PlacedLabel && collisions.getBool(s.current())) {
                colliding.add(((PlacedLabel) s.current()).getParameter());
            }
        }
        assertEquals(List.of(NodeLabelModel.ANCHOR_EAST), colliding);
    }

    @Test
    void aFreeLabelGetsCandidatesAllAroundItsNodeNoneOnIt() {
        graph.setNodeSizeXY(a, 60, 40);
        PointList candidates = LabelPlacer.placeWithRules(graph, a, label(new FreeLabelModel()), null, false);
        // Eighteen candidates, 2 × 4 + 2 × 5, for the enlarged node.
        assertEquals(2 * 4 + 2 * 5, candidates.size());
        Listener node = graph.getNodeBounds(a);
        for (Selection s = candidates.cursor(); s.ok(); s.next()) {
            Listener box = ((PlacedLabel) s.current()).getBounds();
            // Standard open-interval overlap test on both axes; touching edges do not count as
            // overlap.
            assertFalse(box.x < node.getMaxX() && node.x < box.getMaxX()
                    && box.y < node.getMaxY() && node.y < box.getMaxY(), box.toString());
        }
        // A label with no rule also gets 18 candidates.
        assertEquals(18, LabelPlacer.placeWithRules(graph, a, label(null), null, false).size());
        // Given a `NodeLabelModel` with the inside mask as the fourth argument, the rule-less
        // label gets 9 instead.
        assertEquals(9, LabelPlacer.placeWithRules(graph, a, label(null),
                new NodeLabelModel(NodeLabelModel.ANCHOR_INSIDE_MASK, 4.0), false).size());
    }

    @Test
    void radialEdgeLabelsSitAtTheirDistanceAndAngleFromTheSourceAndTheParametersComeBack() {
        graph.setNodeLocationXY(b, 100, 0);
        app.reflect.Edge2 ab = graph.createEdge(a, b);
        app.mirira.RadialLabelModel model = new app.mirira.RadialLabelModel();
        Label placed = model.createLabelPlacement(new app.geom.Dimension2(10, 4), graph.getEdgePath(ab),
                graph.getNodeBox(a), graph.getNodeBox(b), new app.mirira.RadialParameters(30, Math.PI / 2, 0));
        assertEquals(15, placed.getCenter().x, 1e-9);
        // The centre's x stays at 15, and the distance of 30 shows only in y.
        assertEquals(45, placed.getCenter().y, 1e-9);
        // `computeParameters` inverts the placement, so placing again with the result must give
        // the same box within 1e-9.
        app.mirira.RadialParameters back = (app.mirira.RadialParameters) model.computeParameters(placed,
                graph.getEdgePath(ab), graph.getNodeBox(a), graph.getNodeBox(b));
        Label again = model.createLabelPlacement(new app.geom.Dimension2(10, 4), graph.getEdgePath(ab),
                graph.getNodeBox(a), graph.getNodeBox(b), back);
        assertTrue(Label.matches(placed, again, 1e-9));
    }

    @Test
    void aPlacementBatchNumbersItsLabelsPlacesAndLeavesOnlyItsOwnPartOfTheConflictGraph() {
        // The north-south mask gives each label two candidates, four layer nodes in all.
        NodeLabelModel model = new NodeLabelModel(NodeLabelModel.ANCHOR_NORTH_SOUTH_MASK, 4.0);
        DerivedLabelSpec la = label(model), lb = label(model);
        graph.setNodePort(a, la);
        graph.setNodePort(b, lb);
        FeatureCandidate first = new FeatureCandidate(0, la);
        FeatureCandidate second = new FeatureCandidate(1, lb);
        // `place` fills each candidate's placements, which the loop below turns into layer nodes.
        first.place(graph);
        second.place(graph);
        Layer layer = new Layer(new app.reflect.GraphHandle());
        PlacementBatch batch = new PlacementBatch(layer);
        List<NodeHandle> nodes = new ArrayList<>();
        for (FeatureCandidate c : List.of(first, second)) {
            batch.addLabel(c);
            for (Selection s = c.getPlacements().cursor(); s.ok(); s.next()) {
                NodeHandle n = layer.graph.createNode();
                // `itemNodes` links each placement to its conflict-graph node.
                layer.itemNodes.put(s.current(), n);
                nodes.add(n);
            }
        }
        // Links the first placement of each label; the second edge links their second placements.
        app.reflect.Edge2 conflict = layer.graph.createEdge(nodes.get(0), nodes.get(2));
        layer.graph.createEdge(nodes.get(1), nodes.get(3));
        batch.assignIndices();
        // Each node gets the index of its label: the two placements of the first label get 0,
        // those of the second get 1.
        assertEquals(List.of(0, 0, 1, 1), List.of(layer.indexer.getInt(nodes.get(0)), layer.indexer.getInt(nodes.get(1)),
                layer.indexer.getInt(nodes.get(2)), layer.indexer.getInt(nodes.get(3))));
        batch.addEdge(nodes.get(0));
        batch.addEdge(nodes.get(2));
        batch.addCurve(conflict);
        // Only the nodes and the edge added to the batch stay in the layer: 2 nodes, 1 edge.
        batch.flushToLayer();
        assertEquals(2, layer.graph.nodeCount());
        assertEquals(1, layer.graph.edgeCount());
        assertEquals(2, batch.labelArray().length);
    }
}
