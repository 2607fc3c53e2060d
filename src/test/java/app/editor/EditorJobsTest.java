/*
 * Drives the editor the way the toolbar and mouse do: mouse events are dispatched straight into
 * the view, actions are invoked with a null event, and the tests then check zoom, centre,
 * selection, node positions and undo state. Each test gets a fresh view and graph from setUp,
 * sized and centred so that a view pixel equals a world unit at zoom 1. The helpers node, mouse,
 * click and key stand in for user input. waitFor polls for the timer-driven changes of animated
 * zooms, glides and auto-scroll.
 */
package app.editor;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

import app.graph.tree.GraphTreeAdapter;
import app.graph.tree.GraphTreeModel;
import app.graph.tree.GraphTreeSelectionModel;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The editor jobs driven as the toolbar and the mouse drive them; world and view coordinates
 * agree (zoom 1, centre in the middle of a 600 x 300 view).
 */
class EditorJobsTest {
    static {
        // Set in the static initializer so it is in place before the first test touches AWT; the
        // headless mode has to be chosen before the graphics environment is first used.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Reassigned by setUp before every test, so no test sees another's edits.
     */
    private Graph2DViewHandle view;
    private GraphView graph;
    private ModeManager modes;

    /**
     * The size has to be set before any coordinate check, because toWorldX and toViewX use
     * getWidth and getHeight, and a view of size 0 would put the centre at its corner. With the
     * centre at (300, 150), toWorldX(vx) = 300 + (vx - 300) / 1 = vx, so every pixel below is also
     * a world point.
     */
    @BeforeEach
    void setUp() {
        // a(40,40) b(160,40) c(280,40) d(400,40) G(40,130), boxes 60 x 30; G holds a and b
        view = EditorStarter.createView(new String[] {"a-b", "b-c", "c-d", "G/a", "G/b"});
        graph = view.getGraph();
        view.setSize(600, 300);
        view.setCenter(300, 150);
        modes = new ModeManager(view);
        modes.resetMode(new EditMode());
    }

    /**
     * Finds a node by its label text with a linear scan, returning the first match in cursor
     * order, or null when no node carries the text; the undo test relies on that null to see that
     * a node is gone or relabelled.
     */
    private NodeHandle node(final String name) {
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            if (name.equals(graph.getRealizer(c.node()).getLabelText())) {
                return c.node();
            }
        }
        return null;
    }

    /**
     * Builds a left-button event with click count 1 and time 0. dispatchEvent runs the listeners
     * on the calling thread, so the effect can be asserted on the next line. Double clicks are
     * built separately with a click count of 2.
     */
    private void mouse(final int id, final int x, final int y, final int modifiers) {
        view.dispatchEvent(new MouseEvent(view, id, 0L, modifiers, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * A press and a release at the same point, with no drag in between, so the mode sees a plain
     * click.
     */
    private void click(final int x, final int y, final int modifiers) {
        mouse(MouseEvent.MOUSE_PRESSED, x, y, modifiers);
        mouse(MouseEvent.MOUSE_RELEASED, x, y, modifiers);
    }

    @Test
    void zoomActionsFitAndScrollBarsMoveTheView() {
        // One step in from zoom 1 gives 2, as the next line checks.
        new ZoomInAction(view, "in").actionPerformed(null);
        assertEquals(2.0, view.getZoom());
        // at zoom 2 the view point (300, 150) still shows the centre, (0, 0) the world (150, 75)
        assertEquals(150.0, view.toWorldX(0));
        // Two steps out from 2 go through 1 to 0.5.
        new ZoomOutAction(view, "out").actionPerformed(null);
        new ZoomOutAction(view, "out").actionPerformed(null);
        assertEquals(0.5, view.getZoom());
        // getFitZoom takes min(1, (600 - 20) / width, (300 - 20) / height) of the graph's box; the
        // box fits inside 580 x 280, so the cap of 1 wins, and the centre moves to the box centre.
        view.fitContent();
        assertTrue(view.getVisibleRect().contains(graph.getBoundingBox()));
        assertEquals(1.0, view.getZoom());
        // zoomed in, the graph is wider than the view and the bar scrolls it
        new ZoomInAction(view, "in").actionPerformed(null);
        Graph2DViewHandle.horizontalBar(view).setValue(260);
        assertEquals(260.0, view.getCenter().getX());
    }

    @Test
    void zoomComboSliderOverviewKeysAndAutoScroll() throws Exception {
        final ZoomControl zoom = new ZoomControl(view);
        // The combo takes a percent string and sets the zoom from it; the slider follows, here to
        // 30.
        ZoomControl.getComboBox(zoom).setSelectedItem("200 %");
        assertEquals(2.0, view.getZoom());
        assertEquals(30, zoom.getSlider().getValue());
        // A slider value of -100 gives zoom 0.1, and the combo editor shows it as "10.0%".
        zoom.getSlider().setValue(-100);
        assertEquals(0.1, view.getZoom(), 1e-9);
        assertEquals("10.0%", ZoomControl.getComboBox(zoom).getEditor().getItem());
        // A text that is not a zoom leaves the last valid entry selected.
        ZoomControl.getComboBox(zoom).setSelectedItem("much");
        assertEquals("10.0%", ZoomControl.getComboBox(zoom).getSelectedItem());
        ZoomControl.getComboBox(zoom).setSelectedIndex(0);
        assertEquals(1.0, view.getZoom());

        // the overview's right arrow glides the centre half a view width to the right
        final OverviewComponent overview = new OverviewComponent(view);
        // Keyboard navigation is off until the client property below is set, so this first press
        // must leave the centre at 300.
        final java.awt.event.KeyEvent right = new java.awt.event.KeyEvent(overview,
                java.awt.event.KeyEvent.KEY_PRESSED, 0L, 0, java.awt.event.KeyEvent.VK_RIGHT, (char) 0);
        // (handed to the key listener: the focus manager drops key events for an unfocused component)
        overview.getKeyListeners()[0].keyPressed(right);
        assertEquals(300.0, view.getCenter().getX());
        overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        overview.getKeyListeners()[0].keyPressed(right);
        // Half a view width is 600 / 2 = 300 world units at zoom 1, so the glide ends at 300 + 300
        // = 600; it runs on a timer, hence the polling.
        waitFor(() -> view.getCenter().getX() == 600.0);

        // a drag beyond the right border scrolls the view while the band grows with it
        view.setCenter(300, 150);
        final DragController drag = new DragController(view);
        // The press at (500, 250) is on empty canvas, and the drag ends at x 650, past the view's
        // width of 600, which is what starts the auto-scroll.
        mouse(MouseEvent.MOUSE_PRESSED, 500, 250, 0);
        mouse(MouseEvent.MOUSE_DRAGGED, 650, 250, 0);
        assertTrue(drag.isScrolling());
        // The centre moves by timer steps, so the test waits only for it to pass 320 and not for
        // an exact value.
        waitFor(() -> view.getCenter().getX() > 320);
        // released on the event thread, where the timer replays the drag, as a real release comes
        java.awt.EventQueue.invokeAndWait(() -> mouse(MouseEvent.MOUSE_RELEASED, 650, 250, 0));
        assertFalse(drag.isScrolling());
    }

    @Test
    void fitToggleFitsAndGoesBackAnimatedOrNot() throws Exception {
        final ViewActions actions = new ViewActions(view);
        final FitContentToggleAction fit = new FitContentToggleAction(actions, null);
        // Starts away from the fit, so the toggle has a state to go back to.
        view.setZoom(2);
        fit.actionPerformed(null);
        assertEquals(1.0, view.getZoom());
        assertEquals(graph.getBoundingBox().getCenterX(), view.getCenter().getX());
        // The second toggle restores both the zoom 2 and the centre 300 saved before the fit.
        fit.actionPerformed(null);
        assertEquals(2.0, view.getZoom());
        assertEquals(300.0, view.getCenter().getX());
        // animated, the view glides to the fit in half a second
        actions.putClientProperty("NavigationComponent.AnimateFitContent", "true");
        fit.actionPerformed(null);
        // Right after the animated toggle the zoom is still 2; the change comes later from the
        // animation.
        assertEquals(2.0, view.getZoom());
        // Exact equality is awaited, so the animation has to end on the fit values themselves and
        // not near them.
        waitFor(() -> view.getZoom() == 1.0 && view.getCenter().getX() == graph.getBoundingBox().getCenterX());
        // and back to where it was after the fit's animation
        fit.actionPerformed(null);
        waitFor(() -> view.getZoom() == 2.0 && view.getCenter().getX() == 300.0);
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds in all; the final assert fails the test
     * if the condition never held.
     */
    private static void waitFor(final java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    void overviewRedrawsWhenANodeIsMoved() {
        // A one-element array, because the anonymous subclass can only change a captured variable
        // through its contents.
        final int[] repaints = {0};
        new OverviewComponent(view) {
            public void repaint() {
                repaints[0]++;
            }
        };
        // (310, 55) is the centre of node c, whose box runs 280..340 by 40..70.
        mouse(MouseEvent.MOUSE_PRESSED, 310, 55, 0);
        // Cleared after the press, so only repaints caused by the drag are counted.
        repaints[0] = 0;
        mouse(MouseEvent.MOUSE_DRAGGED, 330, 75, 0);
        assertTrue(repaints[0] > 0);
    }

    @Test
    void magnifierLensShowsTheGraphEnlargedUnderTheMouse() {
        // Same size as the view, so image pixels map one to one onto view pixels.
        final java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(600, 300,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        view.paint(img.getGraphics());
        // right of node c, between c and d: plain canvas
        assertEquals(0xffffff, img.getRGB(355, 45) & 0xffffff);
        modes.pushMode(new MagnifierHost());
        // Places the lens around c's centre, (280 + 30, 40 + 15).
        mouse(MouseEvent.MOUSE_MOVED, 310, 55, 0);
        // the first paint puts the lens on top, the next one draws it
        view.paint(img.getGraphics());
        view.paint(img.getGraphics());
        // under a lens of scale 2 around c's centre, (355, 45) shows world (332.5, 50): inside c
        assertEquals(0xffcc00, img.getRGB(355, 45) & 0xffffff);
        // (300, 250) lies outside the lens, so the plain canvas shows through.
        assertEquals(0xffffff, img.getRGB(300, 250) & 0xffffff);
        // drawn straight into the view, without the lens buffer, it shows the same
        view.putClientProperty("MagnifierViewMode.noDoubleBuffering", Boolean.TRUE);
        view.paint(img.getGraphics());
        view.paint(img.getGraphics());
        assertEquals(0xffcc00, img.getRGB(355, 45) & 0xffffff);
        // Leaving the view takes the lens away, so the same pixel is white again on the next
        // paint.
        mouse(MouseEvent.MOUSE_EXITED, 310, 55, 0);
        view.paint(img.getGraphics());
        assertEquals(0xffffff, img.getRGB(355, 45) & 0xffffff);
    }

    @Test
    void rubberBandSelectsTheNodesInsideAndTheTreeFollows() {
        final GraphTreeSelectionModel treeSelection = new GraphTreeSelectionModel(GraphTreeModel.forView(graph));
        // The band runs from (20, 30) to (250, 80), covering a (40..100) and b (160..220) but not
        // c, which starts at x 280.
        mouse(MouseEvent.MOUSE_PRESSED, 20, 30, 0);
        mouse(MouseEvent.MOUSE_DRAGGED, 250, 80, 0);
        // While dragging, the band is the view's only paintable; the release takes it off again.
        assertEquals(1, view.paintables().size());
        mouse(MouseEvent.MOUSE_RELEASED, 250, 80, 0);
        assertEquals(0, view.paintables().size());
        assertTrue(graph.isSelected(node("a")) && graph.isSelected(node("b")));
        assertEquals(2, graph.getSelectedCount());
        // The tree path passes through G because G holds a.
        assertTrue(treeSelection.isPathSelected(new TreePath(new Object[] {graph, node("G"), node("a")})));
        // a press on empty canvas clears both
        click(500, 250, 0);
        assertEquals(0, graph.getSelectedCount());
        assertEquals(0, treeSelection.getSelectionCount());
        // and a tree selection selects in the graph
        treeSelection.addSelectionPath(new TreePath(new Object[] {graph, node("c")}));
        assertTrue(graph.isSelected(node("c")));
    }

    @Test
    void copyPasteAndCutThroughTheClipboardActions() {
        final Graph2DClipboardDelegate clipboard = new Graph2DClipboardDelegate(view);
        final javax.swing.JTree tree = new javax.swing.JTree(new GraphTreeAdapter(GraphTreeModel.forView(graph)));
        tree.setSelectionModel(new GraphTreeSelectionModel(GraphTreeModel.forView(graph)));
        assertFalse(clipboard.getCopyAction().isEnabled());
        // Shift adds b to the selection instead of replacing a.
        click(70, 55, 0);
        click(190, 55, InputEvent.SHIFT_DOWN_MASK);
        assertTrue(clipboard.getCopyAction().isEnabled());
        clipboard.getCopyAction().actionPerformed(null);
        assertTrue(clipboard.getPasteAction().isEnabled());
        // Two copies make 5 + 2 = 7 nodes; only a-b has both ends copied, so edges go from 3 to 4.
        clipboard.getPasteAction().actionPerformed(null);
        assertEquals(7, graph.nodeCount());
        assertEquals(4, graph.edgeCount());
        // the copies sit 20 right and down of the originals and are the selection, in the tree too
        assertEquals(2, graph.getSelectedCount());
        assertEquals(2, tree.getSelectionCount());
        for (NodeCursorHandle c = graph.selectedNodes(); c.ok(); c.next()) {
            // y 60 is the original 40 plus the paste offset of 20.
            assertEquals(60.0, graph.getRealizer(c.node()).getY());
            assertFalse(c.node() == node("a") || c.node() == node("b"));
        }
        // The cut takes the two copies and their one edge, leaving 5 nodes and 3 edges, and with
        // nothing selected the cut action turns itself off.
        clipboard.getCutAction().actionPerformed(null);
        assertEquals(5, graph.nodeCount());
        assertEquals(3, graph.edgeCount());
        assertFalse(clipboard.getCutAction().isEnabled());
        // the clipboard follows the view to another graph
        view.setGraph(new GraphView());
        assertFalse(clipboard.getCopyAction().isEnabled());
        view.getGraph().setSelected(view.getGraph().createNode(), true);
        assertTrue(clipboard.getCopyAction().isEnabled());
        view.setGraph(graph);
        // a second paste goes 20 further
        clipboard.getPasteAction().actionPerformed(null);
        for (NodeCursorHandle c = graph.selectedNodes(); c.ok(); c.next()) {
            assertEquals(80.0, graph.getRealizer(c.node()).getY());
            assertNull(graph.getGroupModel().getParentNode(c.node()));
        }
        // with policy 1 the paste goes into the group hit at the paste location, under node a
        clipboard.getPasteAction().putValue("PASTE_TARGET_GROUP_POLICY", Byte.valueOf((byte) 1));
        // (60, 50) lies in a's box, inside G, so under policy 1 G is the target group.
        clipboard.getPasteAction().putValue("PASTE_LOCATION", new app.geom.Point2(60, 50));
        clipboard.getPasteAction().actionPerformed(null);
        assertEquals(2, graph.getSelectedCount());
        for (NodeCursorHandle c = graph.selectedNodes(); c.ok(); c.next()) {
            assertSame(node("G"), graph.getGroupModel().getParentNode(c.node()));
        }
    }

    @Test
    void pasteWithTheNearestGroupPolicyIntoAGraphWithoutGroups() {
        final GraphView plain = new GraphView();
        view.setGraph(plain);
        final Graph2DClipboardDelegate clipboard = new Graph2DClipboardDelegate(view);
        plain.setSelected(plain.createNode(), true);
        clipboard.getCopyAction().actionPerformed(null);
        // Policy 2 with no group in the graph still pastes, so the count goes from 1 to 2.
        clipboard.getPasteAction().putValue("PASTE_TARGET_GROUP_POLICY", Byte.valueOf((byte) 2));
        clipboard.getPasteAction().actionPerformed(null);
        assertEquals(2, plain.nodeCount());
    }

    @Test
    void undoAndRedoTakeBackACutWithItsEdges() {
        final Graph2DClipboardDelegate clipboard = new Graph2DClipboardDelegate(view);
        final UndoRedoManager undo = new UndoRedoManager(graph);
        assertFalse(undo.getUndoAction().isEnabled());
        // Cutting b also takes a-b and b-c, leaving only c-d.
        click(190, 55, 0);
        clipboard.getCutAction().actionPerformed(null);
        assertEquals(1, graph.edgeCount());
        assertTrue(undo.getUndoAction().isEnabled());
        undo.getUndoAction().actionPerformed(null);
        // Undo has to restore b's group and edges as well as b itself.
        assertEquals(5, graph.nodeCount());
        assertEquals(3, graph.edgeCount());
        assertNotNull(node("b").getGraph());
        assertSame(node("G"), graph.getGroupModel().getParentNode(node("b")));
        assertEquals(node("b"), node("a").findEdgeTo(node("b")).target());
        assertTrue(undo.getRedoAction().isEnabled());
        undo.getRedoAction().actionPerformed(null);
        assertNull(node("b"));
        assertEquals(1, graph.edgeCount());
        // After the last redo there is nothing left to redo, so the action is disabled.
        assertFalse(undo.getRedoAction().isEnabled());
        // moves, new control points and text edits are undone by putting the old realizer back
        click(70, 55, 0);
        mouse(MouseEvent.MOUSE_PRESSED, 70, 55, 0);
        mouse(MouseEvent.MOUSE_DRAGGED, 70, 155, 0);
        // A 100-pixel drag down moves a from y 40 to 140.
        mouse(MouseEvent.MOUSE_RELEASED, 70, 155, 0);
        assertEquals(140.0, graph.getRealizer(node("a")).getY());
        final app.reflect.Edge2 cd = node("c").findEdgeTo(node("d"));
        // (370, 55) is on the straight c-d line, between c's right side at 340 and d's left side
        // at 400; a double click there adds a bend.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0L, 0, 370, 55, 2, false, MouseEvent.BUTTON1));
        assertEquals(1, graph.getRealizer(cd).bendCount());
        // Undo works newest first: the bend goes before the move.
        undo.getUndoAction().actionPerformed(null);
        assertEquals(0, graph.getRealizer(cd).bendCount());
        undo.getUndoAction().actionPerformed(null);
        assertEquals(40.0, graph.getRealizer(node("a")).getY());
        undo.getRedoAction().actionPerformed(null);
        assertEquals(140.0, graph.getRealizer(node("a")).getY());
        // A double click on c opens the text editor as the view's first child component.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0L, 0, 310, 55, 2, false, MouseEvent.BUTTON1));
        ((javax.swing.JTextArea) view.getComponent(0)).setText("x");
        key(view.getComponent(0), java.awt.event.KeyEvent.VK_ENTER, 0);
        // c's label is now "x", so the lookup by "c" finds nothing.
        assertNull(node("c"));
        undo.getUndoAction().actionPerformed(null);
        assertNotNull(node("c"));
        // a cut group lets its members go up; undo puts it back around them
        click(35, 20, 0);
        clipboard.getCutAction().actionPerformed(null);
        assertNull(graph.getGroupModel().getParentNode(node("a")));
        undo.getUndoAction().actionPerformed(null);
        assertSame(node("G"), graph.getGroupModel().getParentNode(node("a")));
        // undoing a paste removes the pasted nodes
        click(310, 55, 0);
        clipboard.getCopyAction().actionPerformed(null);
        clipboard.getPasteAction().actionPerformed(null);
        assertEquals(5, graph.nodeCount());
        undo.getUndoAction().actionPerformed(null);
        assertEquals(4, graph.nodeCount());
    }

    @Test
    void groupActionPutsAllNodesIntoANewGroupThatMovesAsOne() {
        final UndoRedoManager undo = new UndoRedoManager(graph);
        // This band covers c (280..340) and d (400..460).
        mouse(MouseEvent.MOUSE_PRESSED, 270, 30, 0);
        mouse(MouseEvent.MOUSE_DRAGGED, 470, 80, 0);
        mouse(MouseEvent.MOUSE_RELEASED, 470, 80, 0);
        new GroupSelectAction(view).actionPerformed(null);
        final GraphTreeModel model = graph.getGroupModel();
        final NodeHandle group = model.getParentNode(node("c"));
        assertSame(group, model.getParentNode(node("G")));
        assertSame(node("G"), model.getParentNode(node("a")));
        assertTrue(model.isGroupNode(group));
        // around a, b, c, d and G: (30, 15) to (460, 80)
        assertEquals(new java.awt.geom.Rectangle2D.Double(20, -10, 450, 100), graph.getRealizer(group).getBounds());
        // the selection stays as it was
        assertTrue(graph.isSelected(node("c")) && graph.isSelected(node("d")) && !graph.isSelected(group));
        assertEquals(2, graph.getSelectedCount());
        // a press on the group beside its members takes the group; the drag moves the members too
        click(300, 0, 0);
        assertTrue(graph.isSelected(group) && !graph.isSelected(node("c")));
        mouse(MouseEvent.MOUSE_PRESSED, 300, 0, 0);
        mouse(MouseEvent.MOUSE_DRAGGED, 300, 100, 0);
        mouse(MouseEvent.MOUSE_RELEASED, 300, 100, 0);
        // A 100-pixel drag moves the group from -10 to 90, and every member with it: d from 40 to
        // 140, and a as well, since it sits inside G, which sits inside the new group.
        assertEquals(90.0, graph.getRealizer(group).getY());
        assertEquals(140.0, graph.getRealizer(node("d")).getY());
        assertEquals(140.0, graph.getRealizer(node("a")).getY());
        // One undo takes back the whole group move, members included.
        undo.getUndoAction().actionPerformed(null);
        assertEquals(40.0, graph.getRealizer(node("d")).getY());
        assertEquals(-10.0, graph.getRealizer(group).getY());
    }

    @Test
    void addActionLinksANewNodeToTheSelectionInTheirGroup() {
        click(70, 55, 0);
        click(190, 55, InputEvent.SHIFT_DOWN_MASK);
        new ExtendingSelectAction(view).actionPerformed(null);
        assertEquals(6, graph.nodeCount());
        final NodeHandle added = graph.selectedNodes().node();
        assertEquals(1, graph.getSelectedCount());
        assertNotNull(node("a").findEdgeTo(added));
        assertNotNull(node("b").findEdgeTo(added));
        assertSame(node("G"), graph.getGroupModel().getParentNode(added));
        // centred under a and b, 40 below them
        assertEquals(130.0, graph.getRealizer(added).getCenterX());
        // a and b end at y 70; 70 + 40 = 110 is the new node's top.
        assertEquals(110.0, graph.getRealizer(added).getY());
    }

    @Test
    void doubleClickOnAnEdgeMakesAControlPointThatDragsTheEdge() {
        final app.reflect.Edge2 cd = node("c").findEdgeTo(node("d"));
        // (370, 55) is on the c-d edge, and click count 2 makes it a double click.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0L, 0, 370, 55, 2, false, MouseEvent.BUTTON1));
        assertEquals(1, graph.getRealizer(cd).bendCount());
        assertTrue(graph.getRealizer(cd).getBend(0).isSelected());
        mouse(MouseEvent.MOUSE_DRAGGED, 370, 100, 0);
        mouse(MouseEvent.MOUSE_RELEASED, 370, 100, 0);
        assertEquals(100.0, graph.getRealizer(cd).getBend(0).getY());
        // Once the bend moves to (370, 100), the edge leaves the old point and runs from c's
        // centre (310, 55) to the bend; halfway along that segment is (340, 77.5).
        assertFalse(graph.getRealizer(cd).intersects(370, 55, 2));
        assertTrue(graph.getRealizer(cd).intersects(340, 77.5, 2));
        // the control point is dragged again from where it is now
        mouse(MouseEvent.MOUSE_PRESSED, 371, 101, 0);
        mouse(MouseEvent.MOUSE_DRAGGED, 390, 120, 0);
        assertEquals(390.0, graph.getRealizer(cd).getBend(0).getX());
        assertTrue(graph.getRealizer(cd).getBend(0).isSelected());
        // Dragging the bend selects the bend and no node.
        assertEquals(0, graph.getSelectedCount());
    }

    @Test
    void doubleClickOnANodeEditsItsTextInPlace() {
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0L, 0, 70, 55, 2, false, MouseEvent.BUTTON1));
        assertEquals(1, view.getComponentCount());
        final javax.swing.JTextArea area = (javax.swing.JTextArea) view.getComponent(0);
        assertEquals("a", area.getText());
        // Because a world unit equals a pixel here, the editor's bounds are a's box itself.
        assertEquals(new java.awt.Rectangle(40, 40, 60, 30), area.getBounds());
        final NodeHandle a = node("a");
        area.setText("first");
        // The caret goes to the end of "first", so Shift+Enter appends the line break there.
        area.setCaretPosition(5);
        key(area, java.awt.event.KeyEvent.VK_ENTER, InputEvent.SHIFT_DOWN_MASK);
        assertEquals("first\n", area.getText());
        // A plain Enter commits the text and removes the editor from the view.
        key(area, java.awt.event.KeyEvent.VK_ENTER, 0);
        assertEquals("first\n", graph.getRealizer(a).getLabelText());
        assertEquals(0, view.getComponentCount());
        // Escape leaves the text as it was
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0L, 0, 190, 55, 2, false, MouseEvent.BUTTON1));
        ((javax.swing.JTextArea) view.getComponent(0)).setText("second");
        // Escape closes the editor without writing "second" to the node.
        key((javax.swing.JTextArea) view.getComponent(0), java.awt.event.KeyEvent.VK_ESCAPE, 0);
        assertEquals("b", graph.getRealizer(node("b")).getLabelText());
        assertEquals(0, view.getComponentCount());
    }

    /**
     * Calls every key listener directly with CHAR_UNDEFINED as the key character, since only
     * pressed-key handling is under test.
     */
    private static void key(final java.awt.Component c, final int code, final int modifiers) {
        // handed to the key listeners: the focus manager drops key events for an unfocused component
        for (java.awt.event.KeyListener l : c.getKeyListeners()) {
            l.keyPressed(new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_PRESSED, 0L, modifiers, code,
                    java.awt.event.KeyEvent.CHAR_UNDEFINED));
        }
    }

    @Test
    void pushedModeTakesTheMouseUntilPopped() {
        final int[] presses = new int[1];
        // This mode's press handler only counts and does nothing else, so while it is pushed, a
        // click selects nothing.
        modes.pushMode(new EditMode() {
            public void mousePressed(final MouseEvent e) {
                presses[0]++;
            }
        });
        click(70, 55, 0);
        assertEquals(1, presses[0]);
        assertEquals(0, graph.getSelectedCount());
        // After the pop the edit mode gets the click again and selects a, while the count stays at
        // 1.
        modes.popMode();
        click(70, 55, 0);
        assertEquals(1, presses[0]);
        assertTrue(graph.isSelected(node("a")));
        // the toolbar's mode actions: the lens on, then back to plain editing
        final ToolbarHost tools = new ToolbarHost(modes);
        new ModeAction(tools, "Lens").actionPerformed(null);
        assertTrue(modes.getMode() instanceof MagnifierHost);
        new ToolbarAction(tools, "Edit").actionPerformed(null);
        assertFalse(modes.getMode() instanceof MagnifierHost);
        // dragging a selected node moves it
        mouse(MouseEvent.MOUSE_PRESSED, 70, 55, 0);
        mouse(MouseEvent.MOUSE_DRAGGED, 100, 75, 0);
        mouse(MouseEvent.MOUSE_RELEASED, 100, 75, 0);
        assertEquals(70.0, graph.getRealizer(node("a")).getX());
        assertEquals(60.0, graph.getRealizer(node("a")).getY());
    }

    @Test
    void aViewControllerSetAsideNoLongerMovesTheMode() {
        final java.util.List<ViewChangeListener> told = new java.util.ArrayList<>();
        // A second view on an empty graph, so a mode moved there would no longer select anything
        // in this view.
        final Graph2DViewHandle other = new Graph2DViewHandle(new GraphView());
        final ViewController first = new ViewController() {
            public void attach(final ViewChangeListener listener) {
                told.add(listener);
            }

            public void detach(final ViewChangeListener listener) {
                told.remove(listener);
            }

            public ViewBase getView() {
                return other;
            }
        };
        modes.setCurrentView(first);
        // Replacing the controller has to detach the mode from the first one.
        modes.setCurrentView(view);
        // the first controller telling of its view leaves the mode on this view
        for (ViewChangeListener l : new java.util.ArrayList<>(told)) {
            l.currentViewChanged(other);
        }
        // The click still selecting a shows the mode stayed on this view.
        click(70, 55, 0);
        assertTrue(graph.isSelected(node("a")));
    }
}
