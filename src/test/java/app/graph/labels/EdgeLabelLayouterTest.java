/*
 * Checks that the layouter turns nodes of an owner graph into nodes of a separate layout graph,
 * each sized to hold the owner's labels and carrying copies of them. It also checks that the new
 * nodes are joined by an edge that reuses the owner edge's bends. LayoutContext is the shared
 * state: it maps owner nodes and edges to their counterparts and labels to anchors, and each
 * layouter call reads and writes it. routeEdge takes the nodes that layoutNode and layoutLeaf
 * returned, so those two calls come first.
 */
package app.graph.labels;

import app.geom.Label;
import app.geom.Point2;
import app.mirira.DerivedLabelSpec;
import app.mirira.LabelSpec;
import app.mirira.LayoutDataGraph;
import app.mirira.NodeLabelModel;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class EdgeLabelLayouterTest {
    @Test
    void labelNodesCarryCopiesOfTheOwnersLabelsAndAreJoinedAlongTheOwnersRoute() {
        LayoutDataGraph owners = new LayoutDataGraph();
        NodeHandle a = owners.createNode(), b = owners.createNode();
        Edge2 ab = owners.createEdge(a, b);
        // The single bend (5,7) is what the routed edge copies further down.
        owners.getEdgePath(ab).addBend(5, 7);
        DerivedLabelSpec label = new DerivedLabelSpec();
        label.setLabelBox(new Label(0, 0, 50, 26));
        label.setRule(new NodeLabelModel());
        // Only a gets a label, which is why nb ends up with no label copies.
        owners.setNodePort(a, label);
        LabelAnchor anchor = new LabelAnchor(new Point2(1, 2));

        LayoutDataGraph graph = new LayoutDataGraph();
        LayoutContext ctx = new LayoutContext(graph);
        // The anchor is registered for the original label, and the copy must resolve to this same
        // anchor.
        ctx.setAnchor(label, anchor);
        EdgeLabelLayouter layouter = new EdgeLabelLayouter();
        NodeHandle na = layouter.layoutNode(ctx, a);
        NodeHandle nb = layouter.layoutLeaf(ctx, b);
        // With true the new edge runs from na to nb, matching ab's direction; the false call at
        // the end reverses it.
        Edge2 e = layouter.routeEdge(ctx, na, nb, ab, true);

        assertEquals(2, graph.nodeCount());
        // grown to the label plus padding (50 + 10 by 26 + 10); the leaf keeps its default size
        assertEquals(60, graph.getNodeWidth(na));
        assertEquals(36, graph.getNodeHeight(na));
        // The leaf carries no labels and keeps the default width of 40.
        assertEquals(40, graph.getNodeWidth(nb));
        assertSame(na, ctx.nodeOf(a));
        List<LabelSpec> copies = ctx.labelsOf(na);
        assertEquals(1, copies.size());
        LabelSpec copy = copies.get(0);
        // The copy is a new spec that shares the original's placement rule and anchor.
        assertNotSame(label, copy);
        assertSame(label.getRule(), copy.getRule());
        assertSame(anchor, ctx.anchorOf(copy));
        Point2 c = copy.getLabelBox().getCenter();
        // The copy's box is moved so that its centre falls inside the label node's bounds.
        assertTrue(graph.getNodeBounds(na).contains(c.getX(), c.getY()), "copy placed on the label node " + c);
        assertTrue(ctx.labelsOf(nb).isEmpty());

        assertSame(na, e.source());
        assertSame(nb, e.target());
        assertSame(e, ctx.edgeOf(ab));
        assertEquals(1, graph.getEdgePath(e).bendCount());
        // The bend keeps the owner route's y of 7.
        assertEquals(7, graph.getEdgePath(e).getBend(0).getY());
        Edge2 back = layouter.routeEdge(ctx, na, nb, ab, false);
        assertSame(nb, back.source());
    }
}
