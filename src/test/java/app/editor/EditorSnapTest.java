package app.editor;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import app.geom.Point2;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Snapping: a dragged node's centre snaps to another node's centre, the grid takes the axes no
 * guide fixed; the nearer guide wins, and a guide along a moved side meets another node's side.
 */
class EditorSnapTest {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void draggedNodeSnapsToCentreAndGrid() {
        // a(40,40) b(160,40) c(280,40) d(400,40), boxes 60 x 30; world and view coordinates agree
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a-b", "b-c", "c-d"});
        final GraphView graph = view.getGraph();
        view.setSize(600, 300);
        view.setCenter(300, 150);
        new ModeManager(view).resetMode(new EditMode());
        view.getGrid().setEnabled(true);
        NodeHandle d = null;
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            if ("d".equals(graph.getRealizer(c.node()).getLabelText())) {
                d = c.node();
            }
        }
        // The press at d's centre (430,55) lies inside its box (400..460, 40..70), so the drag
        // takes d.
        mouse(view, MouseEvent.MOUSE_PRESSED, 430, 55);
        mouse(view, MouseEvent.MOUSE_DRAGGED, 300, 150);
        // The pointer ends at (193,203), and d's centre follows it there before snapping.
        mouse(view, MouseEvent.MOUSE_DRAGGED, 193, 203);
        mouse(view, MouseEvent.MOUSE_RELEASED, 193, 203);
        // x on b's centre (190) although the grid is nearer at 200; y on the grid
        assertEquals(190.0, graph.getRealizer(d).getCenterX());
        assertEquals(200.0, graph.getRealizer(d).getCenterY());
    }

    private static void mouse(final Graph2DViewHandle view, final int id, final int x, final int y) {
        view.dispatchEvent(new MouseEvent(view, id, 0L, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void nearerGuideWinsAnAxisAndTheGridTakesTheRest() {
        final GridSettings grid = new GridSettings(20, true);
        final SnapGuideModel model = new SnapGuideModel(new Point2(0, 0), 8, grid);
        // With no anchors only the grid of 20 applies: 23 goes to 20 and 47 goes to 40.
        assertEquals(new Point2D.Double(20, 40), model.snap(23, 47));
        model.addAnchor(new Point2(100, 0));
        model.addAnchor(new Point2(105, 0));
        // x 104 is 1 from 105 and 4 from 100, so 105 wins. y has no guide and goes to the grid's
        // 40.
        assertEquals(new Point2D.Double(105, 40), model.snap(104, 47));
        assertEquals(2, SnapGuideModel.getGuides(model).size());
        grid.setEnabled(false);
        // With the grid off, the axis no guide fixed keeps its raw value of 47.
        assertEquals(new Point2D.Double(100, 47), model.snap(101, 47));
        // beyond the tolerance nothing snaps
        assertEquals(new Point2D.Double(120, 47), model.snap(120, 47));
    }

    @Test
    void movedSideSnapsToAnOverlappingSide() {
        // the moved node's left side runs from (0,0) to (0,30); its centre (30,15) is the origin
        final SnapGuideModel model = new SnapGuideModel(new Point2(30, 15), 8, null);
        // The guide is the moved node's left side, given relative to the origin.
        model.addGuide(0, 0, 0, 30, (byte) -1);
        model.addCandidate(new SnapCandidate(new Point2(50, 0), 1, 10, 100, null));
        // At x 77 the side is at 47, which is 1 from this candidate's 46 against 3 from 50. Its
        // span 200..300 does not overlap the side's 0..30, so it is ignored.
        model.addCandidate(new SnapCandidate(new Point2(46, 0), 1, 200, 300, null));
        // moved right by 47 the side is at 47, 3 from the side at 50 whose span overlaps
        assertEquals(new Point2D.Double(80, 15), model.snap(77, 15));
        // moved down beyond the span's overlap the side no longer snaps
        assertEquals(new Point2D.Double(77, 115), model.snap(77, 115));

        // a segment candidate: the guide is drawn along the moved side, at x 50 from y 0 to 30
        final SnapGuideModel segment = new SnapGuideModel(new Point2(30, 15), 8, null);
        segment.addGuide(0, 0, 0, 30, (byte) -1);
        segment.addCandidate(new GuideSegment(new Point2(50, 0), 1, 10, 100, null));
        assertEquals(new Point2D.Double(80, 15), segment.snap(77, 15));
        // The guide is drawn as long as the moved side, at the snapped x: x 50, y 0, height 30.
        final java.awt.Rectangle line = new SnapGuideLayer(segment).getBounds();
        assertEquals(50, line.x);
        assertEquals(0, line.y);
        assertEquals(30, line.height);

        // the top side (0,0)-(60,0) meets a horizontal side at y 50 and is drawn there
        final SnapGuideModel top = new SnapGuideModel(new Point2(30, 15), 8, null);
        top.addGuide(0, 0, 60, 0, (byte) -1);
        top.addCandidate(new GuideSegment(new Point2(10, 50), 0, 10, 100, null));
        // The top side sits at 62 - 15 = 47, which is 3 from 50. It snaps to 50, so the centre
        // becomes 65.
        assertEquals(new Point2D.Double(30, 65), top.snap(30, 62));
        assertEquals(new java.awt.Rectangle(0, 50, 60, 0), new SnapGuideLayer(top).getBounds());
    }

    @Test
    void edgeControlPointWinsOverGuidesAndGrid() {
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a-b", "c"});
        final GraphView graph = view.getGraph();
        view.getGrid().setEnabled(true);
        graph.getRealizer(graph.edges().edge()).appendBend(305, 193);
        NodeHandle c = null;
        for (NodeCursorHandle n = graph.nodes(); n.ok(); n.next()) {
            c = n.node();
        }
        // The box is c's own bounds, and c is excluded so it cannot snap to itself.
        final SnapGuideModel model = SnapGuideModel.forBox(view, graph.getRealizer(c).getBounds(),
                java.util.Collections.singleton(c));
        // (307,195) is 2 from the bend on each axis. The bend beats the grid on both axes.
        assertEquals(new Point2D.Double(305, 193), model.snap(307, 195));
        // Away from the bend, both axes fall to the grid.
        assertEquals(new Point2D.Double(320, 200), model.snap(317, 195));
    }

    @Test
    void snapOnAnEdgeLetsGoWhenTheEdgeIsRemoved() {
        final GraphView graph = new GraphView();
        final NodeHandle a = graph.createNode(), b = graph.createNode();
        final app.reflect.Edge2 kept = graph.createEdge(b, a), e = graph.createEdge(a, b);
        final SnapController snap = new SnapController(new Point2(0, 0), null);
        snap.setRoot(graph.getRealizer(e));
        // Removing some other edge must leave the root in place. Only removing e itself clears it.
        graph.removeEdge(kept);
        assertSame(graph.getRealizer(e), SnapController.getRoot(snap));
        graph.removeEdge(e);
        assertNull(SnapController.getRoot(snap));
        // Once the root is cleared, adding and removing an unrelated edge must still work.
        graph.createEdge(a, b);
        graph.removeEdge(graph.firstEdge());
    }
}
