package app.editor;

import java.awt.geom.Rectangle2D;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.NodeCursorHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A layout run on the view's graph: the nodes take the boxes the layouter gave them; run selected
 * (the default) the graph keeps its upper left corner.
 */
class EditorLayoutTest {
    static {
        // This is set in the static initialiser, before any test builds AWT objects, so the views
        // work without a display.
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void layoutRunMovesTheViewsNodes() throws Exception {
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a-b", "b-c", "c-d", "d-e"});
        final GraphView graph = view.getGraph();
        final Rectangle2D before = graph.getBoundingBox();
        final LayoutController random = EditorStarter.randomLayout(view, 0);
        random.apply(view, null);
        final Rectangle2D after = graph.getBoundingBox();
        assertNotEquals(before, after);
        // Run selected by default, the layout changes the bounding box but keeps its upper left
        // corner.
        assertEquals(before.getX(), after.getX(), 1e-9);
        assertEquals(before.getY(), after.getY(), 1e-9);

        // groups keep their members inside
        final Graph2DViewHandle grouped = EditorStarter.createView(new String[] {"a-b", "b-c", "G/a", "G/b"});
        EditorStarter.randomLayout(grouped, 0).apply(grouped, null);
        final app.graph.tree.GraphTreeModel model = grouped.getGraph().getGroupModel();
        for (NodeCursorHandle c = grouped.getGraph().nodes(); c.ok(); c.next()) {
            if (model.getParentNode(c.node()) != null) {
                // Every grouped node's box must lie inside its group node's box after the layout.
                assertTrue(grouped.getGraph().getRealizer(model.getParentNode(c.node())).getBounds()
                        .contains(grouped.getGraph().getRealizer(c.node()).getBounds()));
            }
        }

        // not selected, the layouter's boxes are taken as they are: here a diagonal row
        final LayoutController diagonal = new LayoutController();
        diagonal.setSelected(false);
        diagonal.setDuration(0);
        diagonal.setLayoutAlgorithm(new Layouter() {
            public boolean canLayout(final GraphModelBase g) {
                return true;
            }

            public void doLayout(final GraphModelBase g) {
                int i = 0;
                for (NodeCursorHandle c = g.nodes(); c.ok(); c.next(), i++) {
                    // Node i goes to (100 i, 50 i), which builds the diagonal row checked below.
                    g.setNodeLocationXY(c.node(), 100 * i, 50 * i);
                }
            }
        });
        diagonal.setDuration(100);
        diagonal.apply(view, null);
        // animated: the nodes arrive once the timer has run out
        for (int wait = 0; wait < 40 && graph.getRealizer(graph.nodes().node()).getX() != 0.0; wait++) {
            Thread.sleep(50);
        }
        // An empty task on the event thread returns only after the updates queued before it have
        // run.
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        int i = 0;
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next(), i++) {
            assertEquals(100.0 * i, graph.getRealizer(c.node()).getX());
            assertEquals(50.0 * i, graph.getRealizer(c.node()).getY());
        }
    }

    /**
     * The stage puts a layout edge's flagged end where its model edge leaves its node, at the same
     * place of the layout node's box; not enabled, it moves both ends of equal end paths to one
     * anchor each.
     */
    @Test
    void edgeEndsFollowTheirModelEdgesEndPaths() {
        final GraphView view = new GraphView();
        final app.reflect.Edge2 model = view.createEdge(view.createNode(0, 0, 40, 20, "a"),
                view.createNode(100, 0, 40, 20, "b"));
        final LabelLayoutModel settings = new LabelLayoutModel();
        for (boolean enabled : new boolean[] {true, false}) {
            final app.mirira.LayoutDataGraph layout = new app.mirira.LayoutDataGraph();
            final app.reflect.NodeHandle a = layout.createNode(), b = layout.createNode();
            layout.setNodeLocationXY(a, 0, 0);
            layout.setNodeSizeXY(a, 40, 40);
            layout.setNodeLocationXY(b, 200, 100);
            layout.setNodeSizeXY(b, 40, 40);
            final app.reflect.Edge2 e1 = layout.createEdge(a, b), e2 = layout.createEdge(a, b);
            final app.reflect.NodeMap routes = app.util.MapFactory.createMapper();
            routes.set(e1, model);
            routes.set(e2, model);
            layout.addDataMap(LabelLayoutModel.ROUTE_KEY, routes);
            final app.reflect.NodeMap flags = app.util.MapFactory.createMapper();
            flags.set(e1, "port");
            layout.addDataMap(app.mirira.PortConstraintKeys.SOURCE_CONSTRAINT, flags);
            settings.setEnabled(enabled);
            final app.mirira.LayoutStage stage = settings.createStage();
            assertTrue(stage.canLayout(layout));
            stage.doLayout(layout);
            // The model edge leaves a at (40,10), 20 right of a's centre (20,10). The same offset
            // from the layout node's centre (20,20) gives (40,20).
            assertEquals(new app.geom.Point2(40, 20), layout.getEdgeSourcePoint(e1));
            // When enabled, the unflagged target stays at b's centre (220,120). Otherwise it takes
            // the model's entry 20 left of centre, giving 200.
            assertEquals(enabled ? new app.geom.Point2(220, 120) : new app.geom.Point2(200, 120),
                    layout.getEdgeTargetPoint(e1));
            // e2 carries no flag. When enabled it stays at a's centre. Otherwise it shares e1's
            // source anchor, because both follow the same model edge.
            assertEquals(enabled ? new app.geom.Point2(20, 20) : new app.geom.Point2(40, 20),
                    layout.getEdgeSourcePoint(e2));
        }
    }
}
