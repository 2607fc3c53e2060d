/*
 * Tests the structure view attached to a builder over the tree a>b, b>c, b>d, c>e. The view holds
 * an overview of the whole graph and a local view that redraws the neighbourhood of the model's
 * selection. Each test first calls setUp, which initializes the model builder, builds the
 * structure view on the event thread and returns the local view's builder. Selection reaches the
 * local view asynchronously, so select waits on the local view's update counter before a test
 * inspects it. Other tests cover the selectors in the local view's node menu, how the local
 * layouter follows the main one, and which actions hide in the local view.
 */
package com.intellij.openapi.graph.builder.components;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.DataKey;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBuilderFactory;
import com.intellij.openapi.graph.builder.GraphDataModel;
import com.intellij.openapi.graph.builder.StringGraphModel;
import com.intellij.openapi.graph.builder.actions.ShowStructureViewForSelectedNodeAction;
import com.intellij.openapi.graph.builder.actions.SnapToGridAction;
import com.intellij.openapi.graph.builder.actions.localview.LocalViewSelectSameAsModelLayouterAction;
import com.intellij.openapi.graph.builder.util.SelectedIcon;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.services.GraphSelectionService;
import com.intellij.openapi.graph.settings.GraphSettings;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ModificationTracker;
import org.junit.jupiter.api.Test;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class GraphStructureViewTest {
  private final Project project = new Project() { };

  private final GraphDataModel<String, String> model =
    new StringGraphModel(List.of("a", "b", "c", "d", "e"), List.of("a>b", "b>c", "b>d", "c>e"));

  private final GraphBuilder<String, String> builder = GraphBuilderFactory.getInstance(project).createGraphBuilder(model);
  /**
   * Assigned by setUp on the event thread and null until then, so select and the tests that read
   * it need setUp to have run first.
   */
  private BaseGraphStructureViewBuilder<String, String> structureView;

  /** The structure view of the model builder, as a host sets it up; its data provider names the model builder. */
  private GraphBuilder<String, String> setUp() throws Exception {
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
    // Turns on following of the selected node before initialize(), so the structure view starts
    // out tracking the selection.
    builder.getGraphPresentationModel().getSettings().setShowStructureViewForSelectedNode(true);
    builder.initialize();
    // Built inside invokeAndWait so the Swing components are created on the event thread. The data
    // sink puts the model builder under GRAPH_BUILDER.
    EventQueue.invokeAndWait(() -> structureView = GraphStructureViewBuilderSetup.setupFor(builder, sink -> sink.set(GraphDataKeys.GRAPH_BUILDER, builder)));
    return structureView.getLocalViewBuilder();
  }

  /**
   * The context answers only GRAPH_BUILDER, with the given builder, so an action's update can tell
   * the model builder from the local one.
   */
  private static AnActionEvent event(GraphBuilder<?, ?> builder) {
    return new AnActionEvent(new DataContext() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> T getData(DataKey<T> key) {
        return key == GraphDataKeys.GRAPH_BUILDER ? (T)builder : null;
      }
    }, new Presentation());
  }

  /** Selects a node ("b") or edge ("b>c") of the model. */
  private void select(String nodeOrEdge) throws Exception {
    // Reads the local view's update count before the selection changes, so a later change in the
    // count shows the view redrew for this selection.
    ModificationTracker localViewUpdates = structureView.getLocalViewBuilder().getGraphPresentationModel().getModificationTrackerOfViewUpdates();
    long before = localViewUpdates.getModificationCount();
    EventQueue.invokeAndWait(() -> {
      builder.getGraph().unselectAll();
      // A one-character name is a node; anything longer is an edge such as "b>c".
      if (nodeOrEdge.length() == 1) builder.getGraph().setSelected(builder.getNode(nodeOrEdge), true);
      else builder.getGraph().setSelected(builder.getEdge(nodeOrEdge), true);
    });
    // the structure view follows the selection after a quiet 100 ms
    for (int i = 0; i < 250 && localViewUpdates.getModificationCount() == before; i++) Thread.sleep(20);
    // The poll above gives up after 250 rounds of 20 ms (about 5 s) without failing. This final
    // flush lets pending event-queue work finish before the caller inspects the view.
    EventQueue.invokeAndWait(() -> { });
  }

  private Set<String> shown(GraphBuilder<String, String> localView) {
    // Checks that the builder's node objects and the drawn graph agree in count before reporting
    // them.
    assertEquals(localView.getNodeObjects().size(), localView.getGraph().nodeCount());
    // A TreeSet merges nodes and edges into one set, so callers compare by content and not by
    // order.
    Set<String> shown = new TreeSet<>(localView.getNodeObjects());
    shown.addAll(localView.getEdgeObjects());
    return shown;
  }

  /**
   * Finds an action by display text in the local view's node menu, looking one level into
   * subgroups. Null children are skipped, and a missing name throws NoSuchElementException.
   */
  private AnAction choice(GraphBuilder<String, String> localView, String name) {
    return Arrays.stream(localView.getGraphPresentationModel().getNodeActionGroup(null).getChildren())
      .flatMap(action -> action instanceof DefaultActionGroup group ? Arrays.stream(group.getChildren()) : Stream.of(action))
      .filter(action -> action != null && name.equals(action.getText())).findFirst().orElseThrow();
  }

  @Test
  void structureViewShowsTheOverviewAndTheNeighbourhoodOfTheSelectedNodeAndAClickThereSelectsInTheModel() throws Exception {
    GraphBuilder<String, String> localView = setUp();
    // Both views' components sit inside the structure view's component, and the overview draws the
    // model's own graph.
    assertTrue(structureView.getComponent().isAncestorOf(structureView.getOverview().getJComponent()));
    assertTrue(structureView.getComponent().isAncestorOf(structureView.getLocalView().getJComponent()));
    assertEquals(builder.getGraph(), structureView.getOverview().getGraph2D());
    // The local view resolves GRAPH_BUILDER to the local builder, not the model builder.
    assertSame(localView, GraphDataKeys.getBuilder(structureView.getLocalView()));

    select("b");
    // For b, the view shows its predecessor a, its successors c and d, and the edges between them.
    // Node e, two steps away, and the edge c>e stay out.
    assertEquals(Set.of("a", "b", "c", "d", "a>b", "b>c", "b>d"), shown(localView));

    Graph2DView view = structureView.getLocalView();
    // Sizing and fitting the view lets the click point be computed from c's centre in view
    // coordinates.
    view.getJComponent().setSize(400, 300);
    view.fitContent();
    NodeRealizer c = localView.getGraph().getRealizer(localView.getNode("c"));
    MouseEvent click = new MouseEvent(view.getJComponent(), MouseEvent.MOUSE_CLICKED, 0, 0,
                                      view.toViewCoordX(c.getCenterX()), view.toViewCoordY(c.getCenterY()), 1, false, MouseEvent.BUTTON1);
    // Calls every registered mouse listener directly on the event thread instead of dispatching
    // the event.
    EventQueue.invokeAndWait(() -> Arrays.stream(view.getJComponent().getMouseListeners()).forEach(l -> l.mouseClicked(click)));
    // Clicking c in the local view selects the model's own node c.
    assertEquals(List.of(builder.getNode("c")), GraphSelectionService.getInstance().getSelectedNodes(builder.getGraph()));

    ShowStructureViewForSelectedNodeAction toggle = new ShowStructureViewForSelectedNodeAction();
    AnActionEvent update = event(builder);
    toggle.update(update);
    assertTrue(update.getPresentation().isVisible());
    // The toggle flips the model setting from true, as setUp left it, to false.
    toggle.actionPerformed(event(builder));
    assertFalse(builder.getGraphPresentationModel().getSettings().isShowStructureViewForSelectedNode());
    AnActionEvent local = event(localView);
    toggle.update(local);
    // The same action is hidden when the context's builder is the local view's.
    assertFalse(local.getPresentation().isVisible());
  }

  @Test
  void localViewFollowsTheSelectedNodeOnlyWhileTheSettingSaysSo() throws Exception {
    GraphBuilder<String, String> localView = setUp();
    select("b");
    // With following off, a later selection of e must leave the local view on b's neighbourhood.
    builder.getGraphPresentationModel().getSettings().setShowStructureViewForSelectedNode(false);
    // Adds e to the selection without unselecting b.
    EventQueue.invokeAndWait(() -> builder.getGraph().setSelected(builder.getNode("e"), true));
    // The counter can't be awaited here because no change is expected. Sleeping 300 ms, past the
    // 100 ms quiet period, gives any update time to show.
    Thread.sleep(300);
    EventQueue.invokeAndWait(() -> { });
    assertEquals(Set.of("a", "b", "c", "d", "a>b", "b>c", "b>d"), shown(localView));
  }

  @Test
  void localViewSelectorsShowTheSuccessorsOrTheEdgesOfTheSameSourceOfTheModelSelection() throws Exception {
    GraphBuilder<String, String> localView = setUp();
    select("b");
    // Before Successors is chosen its icon is not SelectedIcon; afterwards it is, marking the
    // active selector.
    AnAction successors = choice(localView, "Successors");
    AnActionEvent update = event(localView);
    successors.update(update);
    assertNotSame(SelectedIcon.getInstance(), update.getPresentation().getIcon());
    EventQueue.invokeAndWait(() -> successors.actionPerformed(event(localView)));
    // Only b, its successors c and d and the edges to them remain; a and a>b drop out.
    assertEquals(Set.of("b", "c", "d", "b>c", "b>d"), shown(localView));
    successors.update(update);
    assertSame(SelectedIcon.getInstance(), update.getPresentation().getIcon());

    // With edge b>c selected, Edges of the Same Source shows every edge leaving b, together with
    // their endpoints.
    select("b>c");
    AnAction sameSource = choice(localView, "Edges of the Same Source");
    EventQueue.invokeAndWait(() -> sameSource.actionPerformed(event(localView)));
    assertEquals(Set.of("b", "c", "d", "b>c", "b>d"), shown(localView));
    // Source and Target narrows the view to the selected edge and its two ends.
    EventQueue.invokeAndWait(() -> choice(localView, "Source and Target").actionPerformed(event(localView)));
    assertEquals(Set.of("b", "c", "b>c"), shown(localView));
  }

  @Test
  void localLayoutFollowsTheMainLayoutUntilAnotherIsPickedForIt() throws Exception {
    GraphBuilder<String, String> localView = setUp();
    GraphSettings main = builder.getGraphPresentationModel().getSettings();
    GraphSettings local = localView.getGraphPresentationModel().getSettings();
    GraphLayoutService layouts = GraphLayoutService.getInstance();
    // While no local layouter has been picked, the local layouter mirrors every change to the main
    // one.
    main.setCurrentLayouter(layouts.getCircularLayouter());
    assertSame(layouts.getCircularLayouter(), local.getCurrentLayouter());
    // An explicit local pick detaches the local layouter, so the next main change leaves Organic
    // in place.
    local.setCurrentLayouter(layouts.getOrganicLayouter());
    main.setCurrentLayouter(layouts.getHierarchicLayouter());
    assertSame(layouts.getOrganicLayouter(), local.getCurrentLayouter());
    // The same-as-model action re-attaches the local layouter: it takes the main's hierarchic
    // layouter at once and follows the next change to circular.
    LocalViewSelectSameAsModelLayouterAction sameAsMain = new LocalViewSelectSameAsModelLayouterAction();
    EventQueue.invokeAndWait(() -> sameAsMain.actionPerformed(event(localView)));
    assertSame(layouts.getHierarchicLayouter(), local.getCurrentLayouter());
    main.setCurrentLayouter(layouts.getCircularLayouter());
    assertSame(layouts.getCircularLayouter(), local.getCurrentLayouter());
  }

  @Test
  void snapToGridTogglesTheGridModeOfTheModelViewAndIsHiddenInTheLocalView() throws Exception {
    GraphBuilder<String, String> localView = setUp();
    SnapToGridAction snap = new SnapToGridAction();
    Graph2D graph = builder.getGraph();
    // Each actionPerformed flips the model view's grid mode: on here, and off again below.
    snap.actionPerformed(event(builder));
    assertTrue(builder.getView().getGridMode());
    AnActionEvent update = event(builder);
    snap.update(update);
    assertTrue(update.getPresentation().isVisible());
    snap.actionPerformed(event(builder));
    // Reads grid mode through the graph's current view, which is the model view.
    assertFalse(((Graph2DView)graph.getCurrentView()).getGridMode());
    AnActionEvent local = event(localView);
    snap.update(local);
    // The action is hidden when the event carries the local view's builder.
    assertFalse(local.getPresentation().isVisible());
  }
}
