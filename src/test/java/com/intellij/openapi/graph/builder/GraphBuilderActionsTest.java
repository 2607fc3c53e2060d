/*
 * Tests GraphBuilder and its actions, services and view behaviour on a three-node model a, b, c
 * with edges a>b and b>c. Actions receive an AnActionEvent whose DataContext answers only the
 * builder key and the delete provider key, so they find the builder as the UI would hand it over.
 * Most tests set a layouter in the presentation settings before initialize, which builds the graph
 * from the model and lays it out. Work that finishes later on the event thread is awaited by up to
 * 100 rounds of a 20 ms sleep plus an invokeAndWait flush; undo and redo go through the project's
 * UndoManager.
 */
package com.intellij.openapi.graph.builder;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.DataKey;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.command.undo.UndoManager;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.actionSystem.Toggleable;
import com.intellij.openapi.graph.builder.actions.DeleteSelectionAction;
import com.intellij.openapi.graph.builder.components.SelectionDependenciesPresentationModel;
import com.intellij.openapi.graph.builder.actions.ShowHideGridAction;
import com.intellij.openapi.graph.builder.actions.appearance.MergeEdgesBySourcesAction;
import com.intellij.openapi.graph.builder.actions.layout.FitContentAfterLayoutAction;
import com.intellij.openapi.graph.settings.GraphSettings;
import com.intellij.openapi.graph.builder.actions.ZoomAction;
import com.intellij.openapi.graph.builder.actions.layout.ApplyCurrentLayoutAction;
import com.intellij.openapi.graph.builder.actions.layout.RouteEdgesAction;
import com.intellij.openapi.graph.builder.actions.layout.radial.CircularLayouterAction;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.services.GraphSelectionService;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.builder.components.CustomGraphBuilderWheelListener;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.graph.builder.actions.align.GraphAbstractAlignNodesAction;
import com.intellij.openapi.graph.builder.event.GraphBuilderEvent;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.openapi.graph.layout.LayoutTool;
import com.intellij.openapi.graph.view.NavigationMode;
import com.intellij.openapi.graph.view.StandardGraphViewControllerBuilder;
import com.intellij.openapi.util.Disposer;
import javax.swing.JComponent;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import com.intellij.openapi.graph.builder.components.BasicNodesGroup;
import com.intellij.openapi.graph.view.hierarchy.GroupNodeRealizer;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.EdgeRealizer;
import j.Z.EdgeLabelHandle;
import j.Z.rv;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class GraphBuilderActionsTest {
  /**
   * An anonymous Project with nothing overridden; it serves as the key for the builder factory and
   * the UndoManager.
   */
  private final Project project = new Project() { };

  /**
   * The first test expects edge a>b to end at node b.
   */
  private final GraphDataModel<String, String> model = new StringGraphModel(List.of("a", "b", "c"), List.of("a>b", "b>c"));

  /**
   * JUnit creates a new instance for each test, so each test starts from its own uninitialized
   * builder.
   */
  private final GraphBuilder<String, String> builder = GraphBuilderFactory.getInstance(project).createGraphBuilder(model);

  private AnActionEvent event() {
    return event(null);
  }

  /**
   * Keys are compared by identity; any other key, and the provider when none is given, come back
   * as null.
   */
  private AnActionEvent event(DeleteProvider<String, String> provider) {
    return new AnActionEvent(new DataContext() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> T getData(DataKey<T> key) {
        return key == GraphDataKeys.GRAPH_BUILDER ? (T)builder : key == DeleteProvider.DELETE_PROVIDER ? (T)provider : null;
      }
    }, new Presentation());
  }

  @Test
  void builderMirrorsTheModelAndTheHierarchicLayoutPutsEdgesDownwards() {
    // Set before initialize so the first layout is hierarchic; the centres must then grow along
    // the edges, with a above b above c.
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
    builder.initialize();
    assertEquals(3, builder.getGraph().nodeCount());
    assertEquals("b", builder.getNodeObject(builder.getEdge("a>b").target()));
    double a = centerY("a"), b = centerY("b"), c = centerY("c");
    assertTrue(a < b && b < c, a + " " + b + " " + c);
    // Removing b also drops its edges, so b>c no longer has a graph edge.
    assertTrue(builder.removeNode("b"));
    assertEquals(2, builder.getGraph().nodeCount());
    assertNull(builder.getEdge("b>c"));
  }

  @Test
  void aMappedNodeTakenFromAnotherObjectGivesThatObjectANewNode() {
    builder.initialize();
    Node shownForB = builder.getNode("b");
    // The mapping hands a the node that currently shows b; b then gets a fresh node, edge a>b
    // follows it, and the count stays at 3.
    builder.updateDataModelWithCustomMapping(object -> object.equals("a") ? shownForB : null, null);
    assertEquals("a", builder.getNodeObject(shownForB));
    assertNotEquals(shownForB, builder.getNode("b"));
    assertEquals("b", builder.getNodeObject(builder.getNode("b")));
    assertEquals(builder.getNode("b"), builder.getEdge("a>b").target());
    assertEquals(3, builder.getGraph().nodeCount());
  }

  @Test
  void zoomActionStepsAndIsDisabledBeforeTheMaximum() {
    builder.initialize();
    // getScale returns DEFAULT_ZOOM_STEP; from the initial zoom, one step is expected to give
    // 1.25.
    ZoomAction zoomIn = new ZoomAction() {
      @Override
      protected double getScale() {
        return DEFAULT_ZOOM_STEP;
      }
    };
    zoomIn.actionPerformed(event());
    assertEquals(1.25, builder.getZoom(), 1e-9);
    // At zoom 16, update is expected to disable the action.
    builder.setZoom(16);
    AnActionEvent e = event();
    zoomIn.update(e);
    assertFalse(e.getPresentation().isEnabled());
    // Without a builder in the data context, the action is hidden rather than just disabled.
    AnActionEvent none = new AnActionEvent(new DataContext() {
      public <T> T getData(DataKey<T> key) { return null; }
    }, new Presentation());
    zoomIn.update(none);
    assertFalse(none.getPresentation().isVisible());
  }

  @Test
  void layoutActionAppliesItsLayouterAndUndoPutsThePositionsBack() throws Exception {
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
    builder.initialize();
    double before = centerX("a");
    // update reports the layout's name and enablement; actionPerformed applies the layout later,
    // hence the wait on the current layouter.
    CircularLayouterAction action = new CircularLayouterAction();
    AnActionEvent update = event();
    action.update(update);
    assertTrue(update.getPresentation().isEnabled());
    assertEquals("Circular", update.getPresentation().getText());
    action.actionPerformed(event());
    for (int i = 0; i < 100 && builder.getGraphPresentationModel().getSettings().getCurrentLayouter() != GraphLayoutService.getInstance().getCircularLayouter(); i++) {
      Thread.sleep(20);
      EventQueue.invokeAndWait(() -> { });
    }
    EventQueue.invokeAndWait(() -> { }); // the layouter is set while the event thread applies the layout: let it finish
    assertSame(GraphLayoutService.getInstance().getCircularLayouter(), builder.getGraphPresentationModel().getSettings().getCurrentLayouter());
    assertNotEquals(before, centerX("a"), 1e-9);
    // One undo restores both the node positions and the previous hierarchic layouter.
    UndoManager.getInstance(project).undo();
    assertEquals(before, centerX("a"), 1e-9);
    assertSame(GraphLayoutService.getInstance().getHierarchicLayouter(), builder.getGraphPresentationModel().getSettings().getCurrentLayouter());
  }

  @Test
  void selectionServiceGivesSelectedGraphAndModelNodes() {
    builder.initialize();
    GraphSelectionService service = GraphSelectionService.getInstance();
    // Nothing is selected right after initialize.
    assertFalse(service.anyNodeOrEdgeSelected(builder.getGraph()));
    builder.getGraph().setSelected(builder.getNode("c"), true);
    assertEquals(List.of(builder.getNode("c")), service.getSelectedNodes(builder.getGraph()));
    // getSelectedModelNodes maps the selected graph node back to its model object.
    assertEquals(List.of("c"), service.getSelectedModelNodes(builder));
    assertTrue(service.getSelectedEdges(builder.getGraph()).isEmpty());
  }

  @Test
  void layoutQueryTakesItsLayouterElseTheCurrentOneAndFitsOnlyIfAsked() {
    GraphLayoutService service = GraphLayoutService.getInstance();
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(service.getRandomLayouter());
    // queryLayout starts with the current layouter; withLayouter replaces it only in the query it
    // returns.
    assertSame(service.getRandomLayouter(), service.queryLayout(builder).getLayouter());
    assertSame(service.getOrganicLayouter(), service.queryLayout(builder).withLayouter(service.getOrganicLayouter()).getLayouter());
    // The channel layouter counts as implying orthogonal routing; the radial one does not.
    assertTrue(service.doesImplyOrthogonalMiriRa(service.getChannelLayouter()));
    assertFalse(service.doesImplyOrthogonalMiriRa(service.getRadialLayouter()));
  }

  @Test
  void routeEdgesKeepsTheNodesAndApplyCurrentLayoutMovesOnlyTheSelectedOnes() throws Exception {
    GraphLayoutService service = GraphLayoutService.getInstance();
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(service.getHierarchicLayouter());
    builder.initialize();
    // The layouter is switched after initialize, so the nodes still stand where the hierarchic
    // layout put them.
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(service.getCircularLayouter());
    double a = centerX("a"), c = centerX("c");
    // Both layouters yield the same router object.
    assertSame(service.getEdgeRouterForLayouter(service.getCircularLayouter()), service.getEdgeRouterForLayouter(service.getHierarchicLayouter()));
    // Routing edges is awaited through the undo entry it registers, and node c must not move.
    new RouteEdgesAction().actionPerformed(event());
    for (int i = 0; i < 100 && !UndoManager.getInstance(project).isUndoAvailable(); i++) {
      Thread.sleep(20);
      EventQueue.invokeAndWait(() -> { });
    }
    assertTrue(UndoManager.getInstance(project).isUndoAvailable());
    assertEquals(c, centerX("c"), 1e-9);

    // With only c selected, applying the circular layout moves c but leaves the unselected a in
    // place.
    builder.getGraph().setSelected(builder.getNode("c"), true);
    new ApplyCurrentLayoutAction().actionPerformed(event());
    for (int i = 0; i < 100 && centerX("c") == c; i++) {
      Thread.sleep(20);
      EventQueue.invokeAndWait(() -> { });
    }
    assertNotEquals(c, centerX("c"), 1e-9);
    assertEquals(a, centerX("a"), 1e-9);
  }

  @Test
  void deleteIsEnabledOnlyForASelectionTheProviderAccepts() {
    builder.initialize();
    DeleteProvider<String, String> provider = new DeleteProvider<>() {
      public boolean canDeleteNode(String node) { return !node.equals("a"); }
      public boolean canDeleteEdge(String edge) { return false; }
      public boolean deleteNode(String node) { return true; }
      public boolean deleteEdge(String edge) { return true; }
    };
    DeleteSelectionAction action = new DeleteSelectionAction();
    AnActionEvent withoutProvider = event();
    action.update(withoutProvider);
    // With no provider in the context, the action is hidden.
    assertFalse(withoutProvider.getPresentation().isVisible());
    builder.getGraph().setSelected(builder.getNode("a"), true);
    AnActionEvent onA = event(provider);
    action.update(onA);
    // The provider refuses a, so with a alone selected the action stays disabled.
    assertFalse(onA.getPresentation().isEnabled());
    // Once b, which the provider accepts, is selected too, the action is enabled.
    builder.getGraph().setSelected(builder.getNode("b"), true);
    AnActionEvent onB = event(provider);
    action.update(onB);
    assertTrue(onB.getPresentation().isEnabled());
  }

  @Test
  void ctrlWheelStepsAreBatchedIntoOneZoomAboutTheCursor() throws Exception {
    builder.initialize();
    Graph2DView view = builder.getView();
    // A non-zero size gives the view an area to convert coordinates in; the world point under view
    // pixel (100, 50) is recorded before zooming.
    view.getJComponent().setSize(400, 300);
    double worldX = view.toWorldCoordX(100), worldY = view.toWorldCoordY(50);
    CustomGraphBuilderWheelListener listener = new CustomGraphBuilderWheelListener(builder);
    for (int i = 0; i < 2; i++) {
      // Two ctrl wheel events at view point (100, 50), each one unit with rotation -1.
      listener.mouseWheelMoved(new MouseWheelEvent(view.getJComponent(), MouseWheelEvent.MOUSE_WHEEL, 0, InputEvent.CTRL_DOWN_MASK,
                                                   100, 50, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
    }
    // The wait ends as soon as the zoom leaves its initial value of 1, so both steps must land in
    // one change: 1.25 × 1.25 = 1.5625, with the point under the cursor kept fixed in world
    // coordinates.
    for (int i = 0; i < 100 && builder.getZoom() == 1; i++) {
      Thread.sleep(20);
      EventQueue.invokeAndWait(() -> { });
    }
    assertEquals(1.5625, builder.getZoom(), 1e-9);
    assertEquals(worldX, view.toWorldCoordX(100), 1e-6);
    assertEquals(worldY, view.toWorldCoordY(50), 1e-6);
  }

  @Test
  void settingsTogglesFlipTheirSettingAndMergingEdgesIsUndoable() throws Exception {
    GraphSettings settings = builder.getGraphPresentationModel().getSettings();
    settings.setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
    builder.initialize();
    ShowHideGridAction grid = new ShowHideGridAction();
    AnActionEvent update = event();
    grid.update(update);
    assertTrue(update.getPresentation().isVisible());
    // The grid starts hidden, so the toggle is shown unselected; performing it turns the setting
    // on.
    assertFalse(Toggleable.isSelected(update.getPresentation()));
    grid.actionPerformed(event());
    assertTrue(settings.isShowGrid());
    new FitContentAfterLayoutAction().actionPerformed(event());
    assertTrue(settings.isFitContentAfterLayout());

    // Merging edges by sources is an undoable command: undo clears the setting and redo sets it
    // again.
    new MergeEdgesBySourcesAction().actionPerformed(event());
    assertTrue(settings.isMergeEdgeBySources());
    UndoManager.getInstance(project).undo();
    assertFalse(settings.isMergeEdgeBySources());
    UndoManager.getInstance(project).redo();
    assertTrue(settings.isMergeEdgeBySources());
  }

  @Test
  void builderUpdateShowsTheGridEdgeLabelsAndBridgesAsTheSettingsSay() {
    GraphSettings settings = builder.getGraphPresentationModel().getSettings();
    builder.initialize();
    EdgeRealizer ab = builder.getGraph().getRealizer(builder.getEdge("a>b"));
    // By default the grid is hidden, edges have no labels, and the renderer unwrapped to rv has a
    // bridge calculator.
    assertFalse(builder.getView().isGridVisible());
    assertEquals(0, ab.labelCount());
    assertNotNull(((rv)GraphBase.unwrap(builder.getView().getGraph2DRenderer(), rv.class)).getBridgeCalculator());
    settings.setShowGrid(true);
    settings.setShowEdgeLabels(true);
    settings.setShowBridges(false);
    // Settings changes take effect only when the update returned by queryGraphUpdate runs; the
    // edge then carries one label with its model text.
    builder.queryGraphUpdate().run();
    assertTrue(builder.getView().isGridVisible());
    assertEquals(1, ab.labelCount());
    assertEquals("a>b", ((EdgeLabelHandle)GraphBase.unwrap(ab.getLabel(0), EdgeLabelHandle.class)).getText());
    assertNull(((rv)GraphBase.unwrap(builder.getView().getGraph2DRenderer(), rv.class)).getBridgeCalculator());
    // Turning labels off and updating again removes the label.
    settings.setShowEdgeLabels(false);
    builder.queryGraphUpdate().run();
    assertEquals(0, ab.labelCount());
  }

  @Test
  void builderShowsTheModelsGroupsAsGroupNodesRoundTheirMembersAndDropsThoseTheModelDrops() {
    BasicNodesGroup outer = new BasicNodesGroup("outer"), inner = new BasicNodesGroup("inner", outer);
    List<BasicNodesGroup> groups = new ArrayList<>(List.of(outer, inner));
    // The anonymous model puts a in outer, b in inner (whose parent is outer), and c in no group;
    // the group list is mutable so a group can be dropped later.
    GraphBuilder<String, String> builder = GraphBuilderFactory.getInstance(project).createGraphBuilder(new StringGraphModel(List.of("a", "b", "c"), List.of("a>b", "b>c")) {
      public NodeGroupDescriptor getGroup(String node) { return node.equals("a") ? outer : node.equals("b") ? inner : null; }
      public NodeGroupDescriptor getGroup(NodeGroupDescriptor group) { return ((BasicNodesGroup)group).getParent(); }
      public List<BasicNodesGroup> getGroupNodes() { return groups; }
    });
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
    builder.initialize();
    builder.fitContent(false);
    Node outerNode = builder.getGroupNode(outer);
    assertSame(inner, builder.getGroupNodeObject(builder.getGroupNode(inner)));
    assertEquals(List.of(outer, inner), List.copyOf(builder.getGroupNodeObjects()));
    assertEquals("outer", builder.getGraph().getRealizer(outerNode).getLabelText());
    // Group nodes enclose their members: outer frames inner and a, inner frames b, and c lies
    // outside outer.
    assertTrue(frame(builder, outerNode).contains(frame(builder, builder.getGroupNode(inner))));
    assertTrue(frame(builder, outerNode).contains(frame(builder, builder.getNode("a"))));
    assertTrue(frame(builder, builder.getGroupNode(inner)).contains(frame(builder, builder.getNode("b"))));
    assertFalse(frame(builder, outerNode).intersects(frame(builder, builder.getNode("c"))));
    // Dropping inner from the list and updating removes its group node; the graph keeps a, b, c
    // and the outer group node, 4 in all.
    groups.remove(inner);
    builder.queryGraphUpdate().run();
    assertNull(builder.getGroupNode(inner));
    assertEquals(4, builder.getGraph().nodeCount());
  }

  /**
   * Builds the node's bounds from its realizer's top-left corner and size.
   */
  private static Rectangle2D frame(GraphBuilder<?, ?> builder, Node node) {
    NodeRealizer r = builder.getGraph().getRealizer(node);
    return new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }

  @Test
  void selectingANodeInDependenciesModeKeepsOnlyItsDependencies() throws Exception {
    GraphBuilder<String, String> plain = GraphBuilderFactory.getInstance(project).createGraphBuilder(model);
    // The dependencies presentation works on a plain builder's graph; the second builder shares
    // that graph and view and must be handed to the presentation before initialize.
    SelectionDependenciesPresentationModel<String, String> presentation = new SelectionDependenciesPresentationModel<>(plain.getGraph());
    GraphBuilder<String, String> builder = GraphBuilderFactory.getInstance(project).createGraphBuilder(plain.getGraph(), plain.getView(), model, presentation);
    presentation.setGraphBuilder(builder);
    builder.initialize();
    assertEquals(3, builder.getGraph().nodeCount());
    // Selecting a is expected to keep a, its dependency b and edge a>b, dropping c and b>c; the
    // wait ends when one edge object is left.
    builder.getGraph().setSelected(builder.getNode("a"), true);
    for (int i = 0; i < 100 && builder.getEdgeObjects().size() != 1; i++) {
      Thread.sleep(20);
      EventQueue.invokeAndWait(() -> { });
    }
    assertEquals(List.of("a", "b"), List.copyOf(builder.getNodeObjects()));
    assertEquals(List.of("a>b"), List.copyOf(builder.getEdgeObjects()));
  }

  private double centerX(String node) {
    return builder.getGraph().getRealizer(builder.getNode(node)).getCenterX();
  }

  private double centerY(String node) {
    Node graphNode = builder.getNode(node);
    NodeRealizer realizer = builder.getGraph().getRealizer(graphNode);
    return realizer.getCenterY();
  }

  private NodeRealizer realizer(String node) {
    return builder.getGraph().getRealizer(builder.getNode(node));
  }

  @Test
  void alignActionPutsTheSelectedNodesOnOneTopAndUndoTakesThemBack() {
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
    builder.initialize();
    // Aligning vertically in the leading-side mode is expected to give the selected nodes the
    // smaller of their top y values.
    GraphAbstractAlignNodesAction alignTops = new GraphAbstractAlignNodesAction() {
      protected String getActionName() { return "Align Top"; }
      protected boolean doAlignVertically() { return true; }
      protected byte getAlignmentMode() { return LayoutTool.ALIGN_NODES_TO_LEADING_SIDE; }
    };
    builder.getGraph().setSelected(builder.getNode("a"), true);
    AnActionEvent one = event();
    alignTops.update(one);
    // One selected node hides the action; a second selected node makes it enabled.
    assertFalse(one.getPresentation().isVisible());
    builder.getGraph().setSelected(builder.getNode("c"), true);
    double aY = realizer("a").getY(), cY = realizer("c").getY(), bY = realizer("b").getY();
    assertNotEquals(aY, cY, 1e-9);
    AnActionEvent two = event();
    alignTops.update(two);
    assertTrue(two.getPresentation().isEnabled());
    alignTops.actionPerformed(event());
    assertEquals(Math.min(aY, cY), realizer("a").getY(), 1e-9);
    assertEquals(Math.min(aY, cY), realizer("c").getY(), 1e-9);
    // b is not selected and stays where it was; undo puts c back.
    assertEquals(bY, realizer("b").getY(), 1e-9);
    UndoManager.getInstance(project).undo();
    assertEquals(cY, realizer("c").getY(), 1e-9);
  }

  @Test
  void viewControllerSwitchesModesWithCtrlAndItsEditModeSelectsAndDragsANode() {
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
    builder.initialize();
    List<String> events = new ArrayList<>();
    builder.addGraphBuilderListener(new GraphBuilderListener() {
      public void beforeActionPerformed(GraphBuilder<?, ?> b, GraphBuilderEvent event) { events.add("before " + event); }
      public void actionPerformed(GraphBuilder<?, ?> b, GraphBuilderEvent event) { events.add("after " + event); }
    }, Disposer.newDisposable("test"));
    // Installing the standard controller leaves the edit mode active.
    StandardGraphViewControllerBuilder.beginSetupFor(builder).endSetup();
    assertSame(builder.getEditMode(), builder.getActiveMode());

    Graph2DView view = builder.getView();
    JComponent canvas = view.getCanvasComponent();
    NodeRealizer a = realizer("a");
    int x = view.toViewCoordX(a.getCenterX()), y = view.toViewCoordY(a.getCenterY());
    // A mouse move with ctrl held switches to NavigationMode; a move without ctrl switches back.
    canvas.dispatchEvent(mouse(canvas, MouseEvent.MOUSE_MOVED, x, y, InputEvent.CTRL_DOWN_MASK));
    assertInstanceOf(NavigationMode.class, builder.getActiveMode());
    canvas.dispatchEvent(mouse(canvas, MouseEvent.MOUSE_MOVED, x, y, 0));
    assertSame(builder.getEditMode(), builder.getActiveMode());

    double ax = a.getX(), ay = a.getY(), bx = realizer("b").getX();
    // Pressing on a's centre selects a alone; the drag passes through (10, 5) to end at (30, 5)
    // view pixels, so a moves by 30/zoom and 5/zoom world units and b stays put.
    canvas.dispatchEvent(mouse(canvas, MouseEvent.MOUSE_PRESSED, x, y, InputEvent.BUTTON1_DOWN_MASK));
    assertEquals(List.of(builder.getNode("a")), GraphSelectionService.getInstance().getSelectedNodes(builder.getGraph()));
    canvas.dispatchEvent(mouse(canvas, MouseEvent.MOUSE_DRAGGED, x + 10, y + 5, InputEvent.BUTTON1_DOWN_MASK));
    canvas.dispatchEvent(mouse(canvas, MouseEvent.MOUSE_DRAGGED, x + 30, y + 5, InputEvent.BUTTON1_DOWN_MASK));
    canvas.dispatchEvent(mouse(canvas, MouseEvent.MOUSE_RELEASED, x + 30, y + 5, 0));
    double zoom = view.getZoom();
    assertEquals(ax + 30 / zoom, a.getX(), 1e-9);
    assertEquals(ay + 5 / zoom, a.getY(), 1e-9);
    assertEquals(bx, realizer("b").getX(), 1e-9);
    // The whole drag fires a single before and after pair of NODES_MOVED events.
    assertEquals(List.of("before NODES_MOVED", "after NODES_MOVED"), events);

    // The keyboard action is taken from the canvas action map; it moves a 20 units further in x
    // and fires NODES_MOVED_BY_KEYBOARD last.
    canvas.getActionMap().get("BaseGraphViewControllerMode.RIGHT_PRESSED").actionPerformed(new ActionEvent(canvas, 0, null));
    assertEquals(ax + 30 / zoom + 20, a.getX(), 1e-9);
    assertEquals("after NODES_MOVED_BY_KEYBOARD", events.get(events.size() - 1));
  }

  private static MouseEvent mouse(JComponent canvas, int id, int x, int y, int modifiers) {
    // Move events carry NOBUTTON, all others BUTTON1, each with a click count of 1.
    return new MouseEvent(canvas, id, 0, modifiers, x, y, 1, false, id == MouseEvent.MOUSE_MOVED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1);
  }

  @Test
  void nodesGroupsEqualByNameAndMakeAGroupRealizerNamedAfterThem() {
    BasicNodesGroup core = new BasicNodesGroup("core");
    BasicNodesGroup again = new BasicNodesGroup("core", new BasicNodesGroup("app"));
    // Equality and hashing go by name only: a group named core with a parent equals one without,
    // so a set holds just one of them.
    assertEquals(core, again);
    assertEquals(1, new java.util.HashSet<>(List.of(core, again)).size());
    assertNotEquals(core, new BasicNodesGroup("ui"));
    // The group's realizer is labelled with its name and stays a GroupNodeRealizer when set on a
    // graph node.
    GroupNodeRealizer realizer = core.createGroupNodeRealizer();
    assertEquals("core", realizer.getLabelText());
    Node node = builder.getGraph().createNode();
    builder.getGraph().setRealizer(node, realizer);
    assertInstanceOf(GroupNodeRealizer.class, builder.getGraph().getRealizer(node));
  }
}
