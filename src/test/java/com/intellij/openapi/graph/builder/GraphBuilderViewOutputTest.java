/*
 * Tests a graph builder over the chain a>b>c, laid out hierarchically. The tests check four
 * things. A Ctrl+wheel event on the controlled view zooms it while keeping the point under the
 * cursor fixed. The common toolbar and popup groups hold every listed graph action, and each
 * action keeps its text through update. PNG and JPG export size and colour the image the way the
 * view paints it. GraphML that names an undeclared node fails to parse. The builder is built and
 * initialized per instance, so JUnit's fresh instance per test gives each test its own graph.
 */
package com.intellij.openapi.graph.builder;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.DataKey;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.builder.actions.AbstractGraphAction;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.TiledImageOutputHandler;
import com.intellij.openapi.graph.io.graphml.GraphMLHandler;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.StandardGraphViewControllerBuilder;
import com.intellij.openapi.project.Project;
import j.n.j.b;
import j.n.j.t.ParseException;
import j.n.y;
import org.junit.jupiter.api.Test;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import javax.swing.JComponent;

import static org.junit.jupiter.api.Assertions.*;

class GraphBuilderViewOutputTest {
  /**
   * Built over a bare anonymous Project; the model's edges "a>b" and "b>c" make a two-edge chain
   * of the three nodes.
   */
  private final GraphBuilder<String, String> builder = GraphBuilderFactory.getInstance(new Project() { })
    .createGraphBuilder(new StringGraphModel(List.of("a", "b", "c"), List.of("a>b", "b>c")));

  {
    // The layouter is set before initialize(), so the settings are already in place when the
    // builder initializes.
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
    builder.initialize();
  }

  @Test
  void ctrlWheelOnTheControlledViewZoomsAboutTheCursor() throws Exception {
    // Installs the standard controllers on the builder's view, which is where the wheel event
    // below is aimed.
    StandardGraphViewControllerBuilder.beginSetupFor(builder).endSetup();
    Graph2DView view = builder.getView();
    JComponent canvas = view.getCanvasComponent();
    // Gives the canvas a real extent so view-to-world conversion has something to map, and the
    // cursor point (100, 50) falls inside it.
    canvas.setSize(400, 300);
    // Records the world point under the cursor before zooming, so the last two assertions can show
    // it stays under (100, 50).
    double worldX = view.toWorldCoordX(100), worldY = view.toWorldCoordY(50);
    // One wheel notch toward the user (rotation -1) with Ctrl held, at view point (100, 50).
    canvas.dispatchEvent(new MouseWheelEvent(canvas, MouseWheelEvent.MOUSE_WHEEL, 0, InputEvent.CTRL_DOWN_MASK, 100, 50, 0, false,
                                             MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
    // The zoom may land asynchronously, so this polls up to 100 times, 20 ms apart (about 2 s).
    // Each empty invokeAndWait flushes queued events, and polling stops as soon as the zoom leaves
    // 1.
    for (int i = 0; i < 100 && view.getZoom() == 1; i++) {
      Thread.sleep(20);
      EventQueue.invokeAndWait(() -> { });
    }
    // Starting from zoom 1.0, one notch is expected to give exactly 1.25.
    assertEquals(1.25, view.getZoom(), 1e-9);
    // Zooming about the cursor means view pixel (100, 50) still maps to the same world point,
    // within 1e-6.
    assertEquals(worldX, view.toWorldCoordX(100), 1e-6);
    assertEquals(worldY, view.toWorldCoordY(50), 1e-6);
  }

  @Test
  void theCommonGroupsOfferEveryGraphActionEachNamed() {
    // Simple class names that both groups must contain; the check is containsAll, so a group may
    // hold further actions.
    Set<String> names = Set.of("DeleteSelectionAction", "ShowHideGridAction", "ShowEdgeLabels", "ShowHideBridgesAction",
                               "MergeEdgesBySourcesAction", "MergeEdgesByTargetsAction", "FitContentAfterLayoutAction",
                               "SnapToGridAction", "ShowStructureViewForSelectedNodeAction", "SelectionNodeModeAction",
                               "HierarchicLayouterAction", "HierarchicGroupLayouterAction", "CompactOrthogonalLayouterAction",
                               "OrthogonalGroupLayouterAction", "ChannelLayouterAction", "OrganicLayouterAction",
                               "OrganicEdgeBundledLayouterAction", "RandomLayouterAction", "CircularLayouterAction",
                               "CircularEdgeBundledLayouterAction", "RadialLayouterAction", "RadialEdgeBundledLayouterAction",
                               "SingleCycleLayouterAction", "GenericTreeLayouterAction", "HVTreeLayouterAction",
                               "BalloonLayouterAction", "BalloonEdgeBundledLayouterAction", "FamilyTreeLayouterAction");
    // Both groups get the same check: flatten to leaf actions, then update each one against a
    // context that offers only the builder.
    for (DefaultActionGroup group : List.of(AbstractGraphAction.getCommonToolbarActions(), AbstractGraphAction.getCommonPopupActions())) {
      List<AnAction> actions = actions(group).toList();
      assertTrue(actions.stream().map(action -> action.getClass().getSimpleName()).collect(Collectors.toSet()).containsAll(names));
      for (AnAction action : actions) {
        // The data context answers GRAPH_BUILDER with this test's builder and returns null for
        // every other key.
        AnActionEvent event = new AnActionEvent(new DataContext() {
          @Override
          @SuppressWarnings("unchecked")
          public <T> T getData(DataKey<T> key) {
            return key == GraphDataKeys.GRAPH_BUILDER ? (T)builder : null;
          }
        }, new Presentation());
        // Seeds the presentation with the template text, so a null afterwards means update()
        // itself cleared it.
        event.getPresentation().setText(action.getTemplatePresentation().getText());
        action.update(event);
        // The action's class name is the failure message, so a failing assertion names the
        // offending action.
        assertNotNull(event.getPresentation().getText(), action.getClass().getName());
      }
    }
  }

  /**
   * Depth-first flattening: nested DefaultActionGroups are expanded recursively, null children are
   * dropped through Stream.ofNullable, and every other child passes through as it is.
   */
  private static Stream<AnAction> actions(DefaultActionGroup group) {
    return Arrays.stream(group.getChildren()).flatMap(a -> a instanceof DefaultActionGroup inner ? actions(inner) : Stream.ofNullable(a));
  }

  @Test
  void imageExportWritesTheGraphAsTheViewPaintsIt() throws Exception {
    // Exports the builder's graph as PNG into memory through the `y` object built with "png",
    // wrapped as a TiledImageOutputHandler, then decodes the bytes back with ImageIO.
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ((TiledImageOutputHandler)GraphBase.wrap(new y("png"), TiledImageOutputHandler.class)).write(builder.getGraph(), png);
    BufferedImage image = ImageIO.read(new ByteArrayInputStream(png.toByteArray()));
    // The image must be the view's content bounds plus 40 pixels on each axis.
    Rectangle content = builder.getView().calculateContentBounds();
    assertEquals(content.width + 40, image.getWidth());
    assertEquals(content.height + 40, image.getHeight());
    NodeRealizer a = builder.getGraph().getRealizer(builder.getNode("a"));
    // Node a's top-left corner in world space maps to image pixel (x - content.x + 20, y -
    // content.y + 20), given the 40-pixel total margin. The extra 2 pixels step inside the node,
    // where the fill must be 0xFFF2CC; masking with 0xFFFFFF drops the alpha byte.
    assertEquals(0xFFF2CC, image.getRGB((int)a.getX() - content.x + 22, (int)a.getY() - content.y + 22) & 0xFFFFFF);
    // Pixel (1, 1) lies in the margin and must be white.
    assertEquals(0xFFFFFF, image.getRGB(1, 1) & 0xFFFFFF);

    ByteArrayOutputStream jpg = new ByteArrayOutputStream();
    ((TiledImageOutputHandler)GraphBase.wrap(new y("jpg"), TiledImageOutputHandler.class)).write(builder.getGraph(), jpg);
    // The JPG export is checked only for a width equal to the PNG's; its colours are not compared.
    assertEquals(image.getWidth(), ImageIO.read(new ByteArrayInputStream(jpg.toByteArray())).getWidth());
  }

  @Test
  void graphMLEdgeToAnUndeclaredNodeIsAParseError() {
    // Edge e0 targets n9, which no node element declares.
    String doc = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns'><graph edgedefault='directed'>"
                 + "<node id='n0'/><edge id='e0' source='n0' target='n9'/></graph></graphml>";
    GraphMLHandler handler = (GraphMLHandler)GraphBase.wrap(new b(), GraphMLHandler.class);
    ParseException e = assertThrows(ParseException.class, () -> handler.read(builder.getGraph(), new ByteArrayInputStream(doc.getBytes(StandardCharsets.UTF_8))));
    // Both the exception type and its exact message text are asserted.
    assertEquals("edge e0 ends at no node", e.getMessage());
  }
}
