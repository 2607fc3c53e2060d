/*
 * Checks a label layouter on small graphs where each edge label uses a test label model. One model
 * offers four boxes around the source node. The other offers four boxes spread along the line
 * between the node centres. Each test attaches one label slot per edge in two ways: as the edge's
 * only port feature, and through a node map registered under the edge-label key. It then runs the
 * layouter once and reads back the placement the layouter wrote into each slot.
 */
package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.PointList;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LabelLayouterTest {
    /** Four places around the source node, 40 from its centre; the parameter is the place's number. */
    static class FourSidesModel implements LabelModel {
        /**
         * The default parameter is place 0, the box at angle 0, to the right of the source centre.
         */
        public Object createDefaultParameters() {
            return 0;
        }

        /**
         * Nothing here turns a placement back into a parameter, so this method just throws.
         */
        public Object computeParameters(Label placement, EdgePath route, NodeSize sourceBox, NodeSize targetBox) {
            throw new UnsupportedOperationException();
        }

        public Label createLabelPlacement(Dimension2 size, EdgePath route, NodeSize s, NodeSize t, Object parameters) {
            // Place n lies n quarter turns round: place 1 at +40 in y, place 2 at -40 in x, place
            // 3 at -40 in y.
            double angle = Math.PI / 2 * (Integer) parameters;
            Label box = new Label(0, 0, size.width, size.height);
            // The centre is the source node's centre plus 40 along the angle; for a 30 by 30 node
            // at 0,0, place 0 is centred at (55, 15).
            box.setCenter(s.getX() + s.getWidth() / 2 + 40 * Math.cos(angle), s.getY() + s.getHeight() / 2 + 40 * Math.sin(angle));
            return box;
        }

        public PointList createLabelCandidates(LineFeature label, EdgePath path, NodeSize s, NodeSize t) {
            PointList list = new PointList();
            // There is one candidate per place, and each keeps its index as the model parameter
            // together with the label it belongs to.
            for (int i = 0; i < 4; i++) {
                list.add(new LabelPlacement(createLabelPlacement(label.getPlacement().getSize(), path, s, t, i), i, label));
            }
            return list;
        }
    }

    /** The same four places at 0.2, 0.4, 0.6 and 0.8 of the way from the source centre to the target's. */
    static class AlongEdgeModel extends FourSidesModel {
        public Label createLabelPlacement(Dimension2 size, EdgePath route, NodeSize s, NodeSize t, Object parameters) {
            // Parameters 0 to 3 map to ratios 0.2, 0.4, 0.6 and 0.8.
            double r = 0.2 + 0.2 * (Integer) parameters;
            Label box = new Label(0, 0, size.width, size.height);
            // With the source centred at x 0 and a target 200 further right, the four places fall
            // at x 40, 80, 120 and 160.
            box.setCenter(s.getX() + s.getWidth() / 2 + r * (t.getX() - s.getX()), s.getY() + s.getHeight() / 2 + r * (t.getY() - s.getY()));
            return box;
        }
    }

    /** By the segment cost of its sides, a source-side label takes the place nearest the source, a target-side one the place nearest the target; the slot keeps the place's parameter. */
    @Test
    void labelsLieNearTheEndTheirSidesName() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeMap slots = MapFactory.createMapper();
        LabelSlot[] placed = new LabelSlot[2];
        for (int i = 0; i < 2; i++) {
            Edge2 e = g.createEdge(TestGraphs.node(g, 0, 100 * i), TestGraphs.node(g, 200, 100 * i));
            // Edge 0's sides name the source end, edge 1's the target end.
            placed[i] = new LabelSlot(new Label(0, 0, 20, 10), new AlongEdgeModel(), new LabelPreferences(false, false, new EdgeSides(i == 0, false, i == 1)));
            slots.set(e, new LabelSlot[]{placed[i]});
            g.setEdgePorts(e, new LineFeature[]{placed[i]});
        }
        g.addDataMap(LayoutKeys.EDGE_LABEL_LAYOUT_KEY, slots);
        new LabelLayouter().doLayout(g);
        // 40 is place 0, the one nearest the source; 160 is place 3, the one nearest the target.
        assertEquals(40, placed[0].getPlacement().getCenter().x, 1e-9);
        assertEquals(160, placed[1].getPlacement().getCenter().x, 1e-9);
        assertEquals(3, placed[1].getModelParameter(), "the parameter of the place at 0.8");
    }

    @Test
    void chosenLabelsDoNotOverlap() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = g.createNode();
        g.setNodeSizeXY(a, 30, 30);
        NodeMap slots = MapFactory.createMapper();
        List<LabelSlot> all = new ArrayList<>();
        // All three edges leave node a, so every label's candidates are the same four boxes around
        // a, and the three labels need three different ones.
        for (int i = 0; i < 3; i++) {
            NodeHandle b = g.createNode();
            g.setNodeSizeXY(b, 30, 30);
            g.setNodeCenterXY(b, 200, 100 * i);
            Edge2 e = g.createEdge(a, b);
            LabelSlot slot = new LabelSlot(new Label(0, 0, 20, 10), new FourSidesModel(), new LabelPreferences(false, false));
            all.add(slot);
            slots.set(e, new LabelSlot[]{slot});
            g.setEdgePorts(e, new LineFeature[]{slot});
        }
        g.addDataMap(LayoutKeys.EDGE_LABEL_LAYOUT_KEY, slots);
        new LabelLayouter().doLayout(g);
        for (int i = 0; i < 3; i++) {
            for (int j = i + 1; j < 3; j++) {
                // With a margin of 0, every pair of chosen boxes must be disjoint.
                assertFalse(Label.intersects(all.get(i).getPlacement(), all.get(j).getPlacement().getBounds(), 0), i + " and " + j);
            }
        }
    }
}
