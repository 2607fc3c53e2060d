package app.editor;

import java.awt.geom.Rectangle2D;
import java.util.Collections;

import app.geom.Point2;
import app.reflect.NodeHandle;
import app.util.RectangleUtil;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Dropping a node onto the view: the dragged box snaps to the view's nodes as a moved node does,
 * and the drop puts a selected copy of the realizer there.
 */
class EditorDropTest {
    static {
        // Set in a static block so it is in place before the toolkit starts and the view can be
        // built without a display.
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void droppedNodeSnapsAndLands() {
        // a(40,40) b(160,40), boxes 60 x 30, centres (70,55) and (190,55)
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a-b"});
        final NodeDropSupport drop = new NodeDropSupport(view);
        final SnapContext snap = NodeDropSupport.getSnapContext(drop);
        snap.initialize(view);
        // a 40 x 20 box dragged from (300,200) with its centre under the mouse
        snap.startDrag(new Point2(300, 200), Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_SET,
                RectangleUtil.convert(new Rectangle2D.Double(280, 190, 40, 20)));
        // x 193 snaps to 190, b's centre x, 3 away; y 150 has nothing to snap to and stays.
        final Point2 p = snap.snap(new Point2(193, 150));
        assertEquals(new Point2(190, 150), p);
        snap.reset();
        // After reset nothing snaps, so the point comes back unchanged.
        assertEquals(new Point2(193, 150), snap.snap(new Point2(193, 150)));

        final NodeRealizerImplHandle proto = new NodeRealizerImplHandle();
        proto.setSize(40, 20);
        // The drop centres the new node on the point and selects it. The node gets a copy of the
        // prototype, not the prototype itself.
        assertTrue(drop.dropRealizer(view, proto, p.x, p.y));
        final GraphView graph = view.getGraph();
        assertEquals(3, graph.nodeCount());
        final NodeHandle n = graph.selectedNodes().node();
        assertEquals(190.0, graph.getRealizer(n).getCenterX());
        assertEquals(150.0, graph.getRealizer(n).getCenterY());
        assertNotSame(proto, graph.getRealizer(n));
    }

    @Test
    void droppedGraphLandsInTheGroupUnderThePointer() {
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a"});
        final GraphView graph = view.getGraph();
        // G covers x 200 to 400 and y 0 to 200.
        final NodeHandle group = graph.createNode(200, 0, 200, 200, "G");
        final app.graph.tree.GraphTreeModel tree = app.graph.tree.GraphTreeModel.forView(graph);
        tree.setGroupNode(group, true);
        final NodeDropSupport drop = new NodeDropSupport(view);
        final GraphView data = new GraphView();
        data.createEdge(data.createNode(0, 0, 20, 20, "x"), data.createNode(40, 0, 20, 20, "y"));

        // The dropped graph spans (0,0) to (60,20) with centre (30,10); dropped at (300,100)
        // inside G, it shifts by (270,90), so x lands at (270,90).
        assertTrue(drop.tryDrop(view, data, 300, 100));
        assertEquals(4, graph.nodeCount());
        assertEquals(1, graph.edgeCount());
        final NodeHandle x = graph.getSelectedNodes().node();
        assertEquals(new Rectangle2D.Double(270, 90, 20, 20), graph.getRealizer(x).getBounds());
        assertSame(group, tree.getParentNode(x));
        // dropped beside the group, the copies stay at the top
        assertTrue(drop.tryDrop(view, data, 100, 300));
        assertNull(tree.getParentNode(graph.getSelectedNodes().node()));
        // An empty graph is not dropped.
        assertFalse(drop.tryDrop(view, new GraphView(), 300, 100));
    }
}
