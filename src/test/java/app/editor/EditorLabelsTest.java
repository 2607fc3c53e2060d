package app.editor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.mirira.EdgeOppositeModel;
import app.mirira.FreeLabelModel;
import app.reflect.NodeHandle;
import app.mirira.NodeLabelModel;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Node styles, user data and state I/O of the editor's node realizers.
 */
class EditorLabelsTest {

    @Test
    void styleMinAndMaxSizeHonouredOnResize() {
        final GraphView graph = new GraphView();
        final NodeRealizerImplHandle r = graph.getRealizer(graph.createNode(0, 0, 300, 10, "n"));
        // Setting the style clamps the current size at once: width 300 drops to the maximum 240
        // and height 10 rises to the minimum 20.
        r.setStyle(new BoundsRect(30, 20, 240, 120));
        assertEquals(240, r.getWidth());
        assertEquals(20, r.getHeight());
        // Each axis is clamped on its own: width 100 lies within 30..240 and stays, while height
        // 500 is cut to 120.
        r.setSize(100, 500);
        assertEquals(100, r.getWidth());
        assertEquals(120, r.getHeight());
        // Below both minimums, 1 x 1 becomes 30 x 20.
        r.setSize(1, 1);
        assertEquals(30, r.getWidth());
        assertEquals(20, r.getHeight());
        // the copy keeps the limits
        final NodeRealizerImplHandle copy = r.createCopy();
        // The copy clamps 1000 to the same maximum width 240.
        copy.setSize(1000, 1000);
        assertEquals(240, copy.getWidth());
    }

    /**
     * A 20 x 10 label around the node (100,50) 60 x 30 under each node label model and the free model.
     */
    @Test
    void labelPositionUnderEachModel() {
        final NodeRealizerImplHandle node = new NodeRealizerImplHandle();
        node.setLocation(100, 50);
        node.setSize(60, 30);
        final app.geom.Dimension2 size = new app.geom.Dimension2(20, 10);
        // Each row holds the model type, the anchor, and the expected box x and y. The node's
        // centre is (130,65). For example, the centred box is at 130 - 10 = 120 and 65 - 5 = 60,
        // and the north box is at y 50 - 4 - 10 = 36.
        final double[][] expected = {
            {198, NodeLabelModel.ANCHOR_NORTH_WEST, 76, 40}, // corners: left of and level with the top
            {130816, NodeLabelModel.ANCHOR_CENTER, 120, 60}, // internal: centred
            {33, NodeLabelModel.ANCHOR_SOUTH, 120, 84}, // sandwich: below by the offset 4
            {57, NodeLabelModel.ANCHOR_EAST, 164, 60}, // sides: right by the offset
            {255, NodeLabelModel.ANCHOR_NORTH, 120, 36}, // 8 positions: above by the offset
        };
        for (double[] e : expected) {
            // The second argument is the offset 4 used in the expected values: south y = 50 + 30 +
            // 4 = 84 and east x = 100 + 60 + 4 = 164.
            final NodeLabelModel model = new NodeLabelModel((int) e[0], 4);
            final app.geom.Listener box = model.boxFor(size, node, (int) e[1]).getBounds();
            assertEquals(e[2], box.getX(), 1e-9, "model " + (int) e[0]);
            assertEquals(e[3], box.getY(), 1e-9, "model " + (int) e[0]);
            // the key found for the box is the anchor it was placed at
            assertEquals((int) e[1], model.createKey(model.boxFor(size, node, (int) e[1]), node));
        }
        // free: the key is the offset of the anchor from the node centre, kept when the node moves
        final FreeLabelModel free = new FreeLabelModel();
        // The box's x 135 lies 5 right of the node's centre x 130.
        final Object key = free.createKey(new app.geom.Label(135, 100, 20, 10), node);
        node.setLocation(200, 50);
        // The centre moves from 130 to 230, and the kept offset 5 gives 235.
        assertEquals(235, free.boxFor(size, node, key).getAnchorX(), 1e-9);
        // edge opposite: away from the neighbours, above a node without edges
        final GraphView graph = new GraphView();
        final NodeHandle a = graph.createNode(100, 50, 60, 30, "a");
        final NodeRealizerImplHandle ra = graph.getRealizer(a);
        final EdgeOppositeModel opposite = new EdgeOppositeModel(graph, a);
        // Without edges the label sits above the node: 50 - 4 - 10 = 36.
        assertEquals(36, opposite.boxFor(size, ra, null).getBounds().getY(), 1e-9);
        // The neighbour lies right of a, so the label goes left: x 100 - 4 - 20 = 76, y centred at
        // 65 - 5 = 60.
        graph.createEdge(a, graph.createNode(300, 50, 60, 30, "b"));
        final app.geom.Listener left = opposite.boxFor(size, ra, null).getBounds();
        assertEquals(76, left.getX(), 1e-9);
        assertEquals(60, left.getY(), 1e-9);
    }

    /**
     * A node's label under each model type; the label follows its node and is painted with it.
     */
    @Test
    void nodeLabelUnderEachModelType() {
        final GraphView graph = new GraphView();
        final NodeHandle a = graph.createNode(100, 50, 60, 30, "a");
        final NodeRealizerImplHandle r = graph.getRealizer(a);
        final NodeLabelHandle label = new NodeLabelHandle("ab");
        r.addLabel(label);
        // The width and height depend on the text "ab", so the expected values below are written
        // in terms of w and h.
        final double w = label.getWidth();
        final double h = label.getHeight();
        // internal, centred
        assertEquals(NodeLabelHandle.POS_CENTER, label.computePosition());
        // The node's centre is (100 + 30, 50 + 15).
        assertEquals(130 - w / 2, label.getBounds().getBounds().x, 1e-9);
        assertEquals(65 - h / 2, label.getBounds().getBounds().y, 1e-9);
        // sandwich: above, then below by the label's size (the inset 4)
        label.setModelType(NodeLabelHandle.MODEL_SANDWICH);
        // The sandwich model starts above the node, the inset 4 plus the label's height over its
        // top 50.
        assertEquals(50 - 4 - h, label.getBounds().getBounds().y, 1e-9);
        label.setPosition(NodeLabelHandle.POS_SOUTH);
        assertEquals(84, label.getBounds().getBounds().y, 1e-9);
        // sides: east
        label.setModelType(NodeLabelHandle.MODEL_SIDES);
        label.setPosition(NodeLabelHandle.POS_EAST);
        assertEquals(164, label.getBounds().getBounds().x, 1e-9);
        // corners and 8 positions: north-west
        for (byte type : new byte[] {NodeLabelHandle.MODEL_CORNERS, NodeLabelHandle.MODEL_8_POS}) {
            label.setModelType(type);
            label.setPosition(NodeLabelHandle.POS_NORTH_WEST);
            assertEquals(NodeLabelHandle.POS_NORTH_WEST, label.computePosition());
            // The x sits left of the node by the inset, while the y is only level with the top (50
            // - h), with no inset.
            assertEquals(100 - 4 - w, label.getBounds().getBounds().x, 1e-9);
            assertEquals(50 - h, label.getBounds().getBounds().y, 1e-9);
        }
        // free: keeps the place it had, and moves with the node
        label.setModelType(NodeLabelHandle.MODEL_FREE);
        // Switching to free must not move the label from its last corner place.
        assertTrue(label.isFree());
        assertEquals(100 - 4 - w, label.getBounds().getBounds().x, 1e-9);
        r.setLocation(200, 50);
        label.refresh();
        // The node moved by 100 along x, and after refresh the free label has moved by the same
        // 100.
        assertEquals(200 - 4 - w, label.getBounds().getBounds().x, 1e-9);
        // edge opposite: left of a node whose neighbour is right of it
        graph.createEdge(a, graph.createNode(400, 50, 60, 30, "b"));
        label.setModelType(NodeLabelHandle.MODEL_EDGE_OPPOSITE);
        assertEquals(NodeLabelHandle.POS_DYNAMIC, label.computePosition());
        // The node now starts at x 200 and its neighbour at 400 lies right of it, so the whole
        // label ends before 200.
        assertTrue(label.getBounds().getBounds().x + w < 200);
        assertTrue(label.intersects(200 - 10 - w / 2, 64, 1, 1));
        // painted with the node
        final java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(500, 200, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        r.paint(image.createGraphics(), false);
        boolean inked = false;
        final app.geom.Listener b = label.getBounds().getBounds();
        for (int x = (int) b.x; x < b.x + b.width; x++) {
            for (int y = (int) b.y; y < b.y + b.height; y++) {
                inked |= image.getRGB(x, y) != 0;
            }
        }
        assertTrue(inked);
        // a copy carries the label
        label.setModelType(NodeLabelHandle.MODEL_SANDWICH);
        assertEquals("ab", r.createCopy().getLabel(0).getText());
    }

    @Test
    void labelStateRoundTripAndVersions() throws Exception {
        final NodeLabelHandle label = new NodeLabelHandle("text");
        label.setSize(7);
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            label.writeState(out);
        }
        final NodeLabelHandle back = new NodeLabelHandle();
        back.readState(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals("text", back.getText());
        assertEquals(7, back.getSize());
        // A stream whose only content is the byte 9 must make readState fail with FormatException.
        final ByteArrayOutputStream bad = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bad)) {
            out.writeByte(9);
        }
        assertThrows(app.io.FormatException.class,
            () -> back.readState(new ObjectInputStream(new ByteArrayInputStream(bad.toByteArray()))));
    }

    @Test
    void stateAndUserDataRoundTrip() throws Exception {
        final NodeRealizerImplHandle r = new NodeRealizerImplHandle();
        r.setLocation(10, 20);
        r.setSize(70, 40);
        r.setLabelText("a");
        r.setData(new java.util.ArrayList(java.util.Arrays.asList("x", 1)));
        // Both sides carry a handler; the reading one is set before readState, since it restores
        // the data from the stream.
        r.setUserDataHandler(new SerializingUserDataHandler());
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            r.writeState(out);
        }
        final NodeRealizerImplHandle back = new NodeRealizerImplHandle();
        back.setUserDataHandler(new SerializingUserDataHandler());
        back.readState(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(r.getBounds(), back.getBounds());
        assertEquals("a", back.getLabelText());
        assertEquals(r.getFillColor(), back.getFillColor());
        assertEquals(r.getData(), back.getData());
        // The data comes back equal but as a separate object.
        assertNotSame(r.getData(), back.getData());
    }

    /**
     * A label moved near its node's centre line snaps onto it (within the margin, in view pixels);
     * an axis far from every line stays where it was put; after cleanUp nothing snaps.
     */
    @Test
    void movedLabelSnapsToNodeCentreLine() {
        final GraphView graph = new GraphView();
        final NodeRealizerImplHandle node = graph.getRealizer(graph.createNode(0, 0, 100, 50, "n"));
        final NodeLabelHandle label = new NodeLabelHandle("ab", NodeLabelHandle.MODEL_SANDWICH);
        node.addLabel(label);
        final Graph2DViewHandle view = new Graph2DViewHandle(graph);
        // The view is centred on the node's centre (50,25), so the snap margin in view pixels maps
        // to world units at zoom 1.
        view.setSize(400, 300);
        view.setCenter(50, 25);
        final LabelLayout layout = new LabelLayout(view);
        final app.geom.Point2 start = label.getBounds().getCenter();
        assertEquals(50, start.x, 1e-9);
        layout.prepare(start, label);
        // This point is 3 right of the centre line x 50 and far below it.
        final app.geom.Point2 moved = new app.geom.Point2(53, start.y + 120);
        final app.geom.Point2 snapped = layout.snapPosition(moved);
        assertEquals(50, snapped.x, 1e-9);
        // The y is far from every line and keeps the value it was moved to.
        assertEquals(moved.y, snapped.y, 1e-9);
        assertFalse(layout.getResults().isEmpty());
        view.setZoom(0.5);
        // At zoom 0.5 the 9 world units off the line are 4.5 view pixels, so the point still
        // snaps.
        assertEquals(50, layout.snapPosition(new app.geom.Point2(59, start.y + 120)).x, 1e-9);
        layout.cleanUp();
        // After cleanUp the very same point object comes back.
        assertSame(moved, layout.snapPosition(moved));
    }
}
