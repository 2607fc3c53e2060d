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
        final Point2 p = snap.snap(new Point2(193, 150));
        assertEquals(new Point2(190, 150), p);
        snap.reset();
        assertEquals(new Point2(193, 150), snap.snap(new Point2(193, 150)));

        final NodeRealizerImplHandle proto = new NodeRealizerImplHandle();
        proto.setSize(40, 20);
        assertTrue(drop.dropRealizer(view, proto, p.x, p.y));
        final GraphView graph = view.getGraph();
        assertEquals(3, graph.nodeCount());
        final NodeHandle n = graph.selectedNodes().node();
        assertEquals(190.0, graph.getRealizer(n).getCenterX());
        assertEquals(150.0, graph.getRealizer(n).getCenterY());
        assertNotSame(proto, graph.getRealizer(n));
    }
}
