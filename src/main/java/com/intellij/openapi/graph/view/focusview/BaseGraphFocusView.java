/*
 * Builds a second, read-mostly "focus" view over an existing model GraphBuilder. It has its own
 * Graph2D, view, edit mode and GraphBuilder, and its data and presentation models hand most
 * questions back to the model builder. The ModelViewManager obtained for the model graph maps
 * focus elements to model elements and copies model changes into the focus graph.
 * setupAndEnableFocusViewFor wires these pieces in a fixed order, performs a first sync and an
 * asynchronous layout, and then switches the display to the focus builder on the EDT. One custom
 * updater, registered on both builders, re-syncs the focus graph after updates and bumps a
 * modification tracker. dropCurrentFocusView unwires everything and nulls the fields.
 */
package com.intellij.openapi.graph.view.focusview;

import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.CustomGraphUpdater;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBuilderFactory;
import com.intellij.openapi.graph.builder.GraphDataModel;
import com.intellij.openapi.graph.builder.GraphEditModeFactory;
import com.intellij.openapi.graph.builder.components.BasicGraphPresentationModel;
import com.intellij.openapi.graph.builder.components.CustomGraphBuilderWheelListener;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.settings.GraphSettings;
import com.intellij.openapi.graph.util.Futures;
import com.intellij.openapi.graph.view.BaseGraphViewControllerMode;
import com.intellij.openapi.graph.view.DefaultBackgroundRenderer;
import com.intellij.openapi.graph.view.EdgeLabel;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.GraphBuilderDisplay;
import com.intellij.openapi.graph.view.GraphViewControllerBuilder;
import com.intellij.openapi.graph.view.MagnifierViewMode;
import com.intellij.openapi.graph.view.ModelViewManager;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.SimpleModificationTracker;
import com.intellij.util.EventDispatcher;
import com.intellij.util.ObjectUtils;
import com.intellij.util.concurrency.ThreadingAssertions;
import com.intellij.util.concurrency.annotations.RequiresEdt;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.UIUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

/**
 * Base implementation of a focus view over the graph of a model {@link GraphBuilder}.
 * The focus view graph is kept in sync with the model graph via a {@link ModelViewManager}.
 *
 * @param <N> The node object type used in the {@link GraphBuilder}
 * @param <E> The edge object type used in the {@link GraphBuilder}
 */
@SuppressWarnings("unused")
public abstract class BaseGraphFocusView<N, E> implements GraphFocusViewProvider<N, E> {

  /**
   * Builder whose graph is mirrored; null before setup and after dropCurrentFocusView, which uses
   * that null to detect "nothing to drop".
   */
  private GraphBuilder<N, E> myModelBuilder;
  private GraphBuilder<N, E> myFocusViewBuilder;
  /**
   * Obtained for the model graph, not the focus graph; it translates focus nodes and edges back to
   * model ones and pushes model changes into the focus graph.
   */
  private ModelViewManager myModelViewManager;
  /**
   * Kept so dropCurrentFocusView can unregister it from the model builder; the same instance is
   * also registered on the focus builder.
   */
  private FocusViewGraphBuilderUpdater myGraphBuilderUpdater;
  /**
   * Incremented once per top-level updater run and handed out by the presentation model's
   * getModificationTrackerOfViewUpdates, so it must exist before the focus builder is created.
   */
  private SimpleModificationTracker myModTrackerOfViewUpdates;

  /**
   * Creates the graph that is shown in the focus view.
   *
   * @param modelBuilder the builder of the model graph
   * @return the graph for the focus view
   */
  @NotNull
  protected abstract Graph2D createFocusGraph(@NotNull GraphBuilder<N, E> modelBuilder);

  /**
   * Customizes the settings of the focus view after the settings of the
   * model presentation have been applied.
   *
   * @param view         the focus view
   * @param mode         the edit mode of the focus view
   * @param fcSet        the settings of the focus view presentation
   * @param modelBuilder the builder of the model graph
   */
  protected abstract void customizeViewSettings(@NotNull Graph2DView view,
                                                @NotNull EditMode mode,
                                                @NotNull GraphSettings fcSet,
                                                @NotNull GraphBuilder<N, E> modelBuilder);

  /**
   * The order of steps matters. The model builder must be stored first, because
   * createAndSetupFocusViewBuilder reads it through getModelBuilder(). The tracker must be created
   * before the builder. setupViewControllers reads myFocusViewBuilder, so it can only run after
   * that field is assigned.
   */
  @Override
  public void setupAndEnableFocusViewFor(@NotNull GraphBuilder<N, E> modelBuilder) {
    myModelBuilder = modelBuilder;
    myModelViewManager = ModelViewManager.Statics.getInstance(myModelBuilder.getGraph());

    final Graph2D focusGraph = createFocusGraph(myModelBuilder);

    final Graph2DView focusView = createFocusView(modelBuilder, focusGraph);

    final EditMode mode = createEditModeForFocusView(modelBuilder);

    myModTrackerOfViewUpdates = new SimpleModificationTracker();
    myFocusViewBuilder = createAndSetupFocusViewBuilder(modelBuilder, focusGraph, focusView, mode);
    setupViewControllers(mode);

    updateColors(focusView, modelBuilder.getView());
    // Initial sync with no nodes queued for size updates, so the focus graph holds the model's
    // current elements before layout.
    updateFocusViewGraph(Collections.emptyList());
    // The display is switched only after the layout finishes, and on the EDT; orElseThrow fails if
    // the model's presentation model is not a BasicGraphPresentationModel.
    GraphLayoutService
      .getInstance()
      .queryLayout(myFocusViewBuilder)
      .runAsync()
      .thenRunAsync(() -> getGraphViewDisplay(modelBuilder).orElseThrow().setCurrentViewBuilder(myFocusViewBuilder), Futures.inEdt());
  }

  @Override
  public void dropCurrentFocusView() {
    // No-op when setup never ran, after an earlier drop, or when the builder's active provider key
    // points at another provider. This makes repeated calls and dispose() after a drop harmless.
    if (myModelBuilder == null || GraphFocusViewProvider.getActiveFocusViewProviderFor(myModelBuilder) != this) {
      return;
    }
    // The graph reference is captured first so it can still be cleared after the manager forgets
    // it.
    final Graph2D previousFocusViewGraph = getFocusViewBuilder().getGraph();
    getFocusViewManager().removeViewGraph(getFocusViewBuilder().getGraph());
    previousFocusViewGraph.clear();
    // Only the model builder needs explicit removal; the focus builder that also holds this
    // updater is disposed below.
    myModelBuilder.removeCustomUpdater(myGraphBuilderUpdater);
    getGraphViewDisplay(myModelBuilder)
      .orElseThrow()
      .setCurrentViewBuilder(myModelBuilder);
    // Clearing the key is what makes getActiveFocusViewProviderFor stop returning this provider;
    // it was set in createAndSetupFocusViewBuilder.
    myModelBuilder.putUserData(ACTIVE_FOCUS_VIEW_PROVIDER_KEY, null);
    myModelBuilder = null;
    myModelViewManager = null;
    Disposer.dispose(myFocusViewBuilder);
    myFocusViewBuilder = null;
    myGraphBuilderUpdater = null;
    myModTrackerOfViewUpdates = null;
  }

  @Override
  public void dispose() {
    dropCurrentFocusView();
  }

  /**
   * Yields an empty Optional when the presentation model is not a BasicGraphPresentationModel
   * (tryCast returns null) or when its display is null.
   */
  @NotNull
  protected Optional<GraphBuilderDisplay> getGraphViewDisplay(@NotNull final GraphBuilder<N, E> modelBuilder) {
    return Optional
      .ofNullable((BasicGraphPresentationModel<N, E>) ObjectUtils.tryCast(modelBuilder.getGraphPresentationModel(), BasicGraphPresentationModel.class))
      .map(BasicGraphPresentationModel::getGraphViewDisplay)
      ;
  }

  /**
   * The presentation model needs the builder, which only exists after createGraphBuilder, hence
   * the late setGraphBuilder call. The builder is initialized before the updater is attached.
   */
  @NotNull
  protected GraphBuilder<N, E> createAndSetupFocusViewBuilder(@NotNull GraphBuilder<N, E> modelBuilder,
                                                              @NotNull Graph2D focusViewGraph,
                                                              @NotNull Graph2DView focusView,
                                                              @NotNull EditMode editModeForFocusView) {
    final var focusGraphDataModel = new FocusViewGraphDataModel(focusViewGraph);
    final var focusPresentationModel = new FocusViewGraphPresentationModel(focusViewGraph);
    final var builderFactory = GraphBuilderFactory.getInstance(modelBuilder.getProject());

    final GraphBuilder<N, E> focusViewBuilder =
      builderFactory.createGraphBuilder(focusViewGraph,
                                        focusView,
                                        focusGraphDataModel,
                                        focusPresentationModel,
                                        editModeForFocusView);
    focusPresentationModel.setGraphBuilder(focusViewBuilder);
    // Links the focus builder back to its model builder, and marks this provider as the active one
    // for the model.
    focusViewBuilder.putUserData(GraphDataKeys.MODEL_GRAPH_BUILDER, getModelBuilder());
    getModelBuilder().putUserData(ACTIVE_FOCUS_VIEW_PROVIDER_KEY, this);
    focusViewBuilder.initialize();
    setupFocusViewModelUpdate(modelBuilder, focusViewBuilder);
    return focusViewBuilder;
  }

  protected void setupBackgroundRenderer(@NotNull Graph2DView view) {
    final DefaultBackgroundRenderer defaultBackground =
      GraphManager
        .getGraphManager()
        .createDefaultBackgroundRenderer(view);
    // Uses the list background color so the focus canvas matches list-style panels rather than the
    // model view's background.
    defaultBackground.setColor(UIUtil.getListBackground());
    view.setBackgroundRenderer(defaultBackground);
  }

  @SuppressWarnings({"DuplicatedCode"})
  @NotNull
  protected Graph2DView createFocusView(@NotNull GraphBuilder<N, E> modelBuilder, @NotNull Graph2D focusViewGraph) {
    final Graph2DView view = GraphManager.getGraphManager().createGraph2DView(focusViewGraph);
    setupBackgroundRenderer(view);
    // The view keeps its zoom on resize instead of refitting the content.
    view.setFitContentOnResize(false);
    view.setScrollBarPolicy(20, 30);
    return view;
  }

  /**
   * Grid colors and three selection and magnifier client properties are copied from the model
   * view. If the model component lacks a property, null is put, which under Swing's
   * putClientProperty removes it from the focus component.
   */
  protected void updateColors(@NotNull Graph2DView focusView, @NotNull Graph2DView modelView) {
    focusView.setGridColor(modelView.getGridColor());
    focusView.setCoarseGridColor(modelView.getCoarseGridColor());
    copyClientProperty(modelView.getJComponent(), focusView.getJComponent(), "selectionbox.fillcolor");
    copyClientProperty(modelView.getJComponent(), focusView.getJComponent(), "selectionbox.linecolor");
    copyClientProperty(modelView.getJComponent(), focusView.getJComponent(), "magnifier.linecolor");
  }

  /**
   * allowNodeEditing and allowResizeNodes stay on, while moving labels is off.
   */
  @NotNull
  protected EditMode createEditModeForFocusView(@NotNull GraphBuilder<N, E> modelBuilder) {
    // Moving and selecting is allowed, creating graph elements is not
    final var cls = GraphEditModeFactory.getInstance(modelBuilder.getProject());
    final EditMode mode = cls.createEditMode(modelBuilder);
    mode.allowNodeCreation(false);
    mode.allowEdgeCreation(false);
    mode.allowBendCreation(false);
    mode.allowNodeEditing(true);
    mode.allowResizeNodes(true);
    mode.allowMoveLabels(false);
    mode.allowMovePorts(true);
    mode.allowLabelSelection(true);
    mode.allowMoveSelection(true);
    mode.allowMoving(true);
    mode.allowMovingWithPopup(true);
    mode.setAdjustScrollBarPolicy(false);
    mode.showEdgeTips(true);
    mode.showNodeTips(true);
    return mode;
  }

  @SuppressWarnings({"unchecked"})
  protected void setupFocusViewModelUpdate(@NotNull GraphBuilder<N, E> modelBuilder,
                                           @NotNull GraphBuilder<N, E> focusViewBuilder) {
    // One instance is shared by both builders, so its recursion flag covers updates started from
    // either side.
    myGraphBuilderUpdater = new FocusViewGraphBuilderUpdater();
    modelBuilder.addCustomUpdater(myGraphBuilderUpdater);
    focusViewBuilder.addCustomUpdater(myGraphBuilderUpdater);
  }

  /**
   * Must run on the EDT and after myFocusViewBuilder is set, because the controller builder reads
   * it; the magnifier radius is 200.
   */
  @RequiresEdt
  protected void setupViewControllers(@NotNull final EditMode editMode) {
    ThreadingAssertions.assertEventDispatchThread();
    final MagnifierViewMode magnifierViewMode = new MagnifierViewMode();
    magnifierViewMode.setMagnifierRadius(200);
    FocusGraphViewControllerBuilder
      .beginSetupFor(myFocusViewBuilder)
      .setEditMode(editMode)
      .setMagnifierViewMode(magnifierViewMode)
      .endSetup();
  }

  @NotNull
  public GraphBuilder<N, E> getModelBuilder() {
    return myModelBuilder;
  }

  @NotNull
  public GraphBuilder<N, E> getFocusViewBuilder() {
    return myFocusViewBuilder;
  }

  /**
   * Maps a focus node through the manager to its model node, then to the model builder's node
   * object. The result is empty for a null node or when either step returns null, since
   * Optional.map turns null into empty.
   */
  @NotNull
  protected Optional<N> getModelGraphNodeObject(@Nullable final Node clickedNode) {
    return Optional
      .ofNullable(clickedNode)
      .map(focusNode -> getFocusViewManager().getModelNode(focusNode))
      .map(modelNode -> getModelBuilder().getNodeObject(modelNode))
      ;
  }

  /**
   * Same two-step lookup as for nodes, using the manager's edge mapping and the model builder's
   * edge objects.
   */
  @NotNull
  protected Optional<E> getModelGraphEdgeObject(@Nullable final Edge clickedEdge) {
    return Optional
      .ofNullable(clickedEdge)
      .map(focusEdge -> getFocusViewManager().getModelEdge(focusEdge))
      .map(modelEdge -> getModelBuilder().getEdgeObject(modelEdge))
      ;
  }

  @NotNull
  public JComponent getCanvasComponent() {
    return myFocusViewBuilder.getView().getJComponent();
  }

  @NotNull
  public Graph2DView getGraph2DView() {
    return myFocusViewBuilder.getView();
  }

  @NotNull
  public ModelViewManager getFocusViewManager() {
    return myModelViewManager;
  }

  /**
   * Re-syncs the focus graph from the model graph, then tells the focus builder which existing
   * focus node and edge belongs to each model object, so its update reuses them. It finally
   * queries a graph update, recomputing sizes for the given nodes.
   */
  @SuppressWarnings("unchecked")
  protected void updateFocusViewGraph(@NotNull final Collection<?> nodesForSizeUpdate) {
    myModelViewManager.synchronizeModelToViewGraph(myFocusViewBuilder.getGraph());
    // Every focus node must map to a model object or orElseThrow fails. Collectors.toMap throws
    // IllegalStateException if two focus nodes map to the same object.
    final Map<Object, Node> mappedFocusNodes =
      Arrays
        .stream(myFocusViewBuilder.getGraph().getNodeArray())
        .map(node -> Pair.create(getModelGraphNodeObject(node).orElseThrow(), node))
        .collect(Collectors.toMap(pair -> pair.first, pair -> pair.second));

    final Map<Object, Edge> mappedFocusEdges =
      Arrays
        .stream(myFocusViewBuilder.getGraph().getEdgeArray())
        .map(edge -> Pair.create(getModelGraphEdgeObject(edge).orElseThrow(), edge))
        .collect(Collectors.toMap(pair -> pair.first, pair -> pair.second));

    // Lookups for objects absent from the maps return null through Map.get.
    myFocusViewBuilder.updateDataModelWithCustomMapping(mappedFocusNodes::get, mappedFocusEdges::get);
    myFocusViewBuilder
      .queryGraphUpdate()
      .withNodeSizeUpdate((N[])nodesForSizeUpdate.toArray())
      .run();
  }

  private static void copyClientProperty(@NotNull JComponent source, @NotNull JComponent target, @NotNull String key) {
    target.putClientProperty(key, source.getClientProperty(key));
  }

  /**
   * Derives its node and edge collections from the current contents of the focus graph, mapped
   * back to model objects. Focus elements without a model counterpart are dropped by mapNotNull.
   * Endpoints and names are answered by the model builder's data model, so the two data models
   * agree on every object.
   */
  public class FocusViewGraphDataModel extends GraphDataModel<N, E> {

    @NotNull
    private final Graph2D myFocusViewGraph;

    public FocusViewGraphDataModel(@NotNull Graph2D graph) {
      super();
      myFocusViewGraph = graph;
    }

    @Override
    public void dispose() {
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @NotNull
    public @Unmodifiable Collection<N> getNodes() {
      return ContainerUtil.mapNotNull(myFocusViewGraph.getNodeArray(), node -> getModelGraphNodeObject(node).orElse(null));
    }

    @Override
    @SuppressWarnings({"unchecked"})
    @NotNull
    public @Unmodifiable Collection<E> getEdges() {
      return ContainerUtil.mapNotNull(myFocusViewGraph.getEdgeArray(), edge -> getModelGraphEdgeObject(edge).orElse(null));
    }

    @Override
    @NotNull
    public N getSourceNode(E e) {
      return getModelBuilder().getGraphDataModel().getSourceNode(e);
    }

    @Override
    @NotNull
    public N getTargetNode(E e) {
      return getModelBuilder().getGraphDataModel().getTargetNode(e);
    }

    @Override
    @NotNull
    public String getNodeName(N n) {
      return getModelBuilder().getGraphDataModel().getNodeName(n);
    }

    @Override
    @NotNull
    public String getEdgeName(E e) {
      return getModelBuilder().getGraphDataModel().getEdgeName(e);
    }

    @Override
    public @Nullable E createEdge(@NotNull N from, @NotNull N to) {
      // Edges are not created from the focus view
      return null;
    }
  }

  /**
   * Returns the model presentation's node and edge realizers, tooltips, edge labels and action
   * group for each object, so elements look and behave as in the model view. Settings stay
   * separate: they are copied and then adjusted by customizeViewSettings.
   */
  @SuppressWarnings("DuplicatedCode")
  protected final class FocusViewGraphPresentationModel extends BasicGraphPresentationModel<N, E> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public FocusViewGraphPresentationModel(@NotNull final Graph graph) {
      super(graph);
    }

    @Override
    @NotNull
    public NodeRealizer getNodeRealizer(@Nullable N nodeObject) {
      // The focus builder, not the model builder, is passed so realizers are created for the focus
      // graph.
      return getModelBuilder().getGraphPresentationModel().getNodeRealizer(getGraphBuilder(), nodeObject);
    }

    @Override
    @NotNull
    public EdgeRealizer getEdgeRealizer(@Nullable E edgeObject) {
      // The edge realizer provider is taken from the focus view's own settings, which may differ
      // from the model's after customizeViewSettings.
      return getModelBuilder().getGraphPresentationModel().getEdgeRealizer(getSettings().getCurrentEdgeRealizerProvider(), edgeObject);
    }

    @Nullable
    @Override
    public String getNodeTooltip(@Nullable N nodeObject) {
      return getModelBuilder().getGraphPresentationModel().getNodeTooltip(nodeObject);
    }

    @Nullable
    @Override
    public String getEdgeTooltip(@Nullable E edgeObject) {
      return getModelBuilder().getGraphPresentationModel().getEdgeTooltip(edgeObject);
    }

    @Override
    @NotNull
    protected DefaultActionGroup getCommonActionGroup() {
      return getModelBuilder().getGraphPresentationModel().getPaperActionGroup();
    }

    @Override
    public EdgeLabel @NotNull [] getEdgeLabels(@Nullable E edgeObject, @NotNull String edgeName) {
      return getModelBuilder().getGraphPresentationModel().getEdgeLabels(edgeObject, edgeName);
    }

    /**
     * The model presentation customizes the view first, then its settings are copied over, then
     * the subclass hook runs last so its changes win over both.
     */
    @Override
    public void customizeSettings(@NotNull Graph2DView view, @NotNull EditMode editMode) {
      getModelBuilder().getGraphPresentationModel().customizeSettings(view, editMode);
      getSettings().setFrom(getModelBuilder().getGraphPresentationModel().getSettings());
      customizeViewSettings(view, editMode, getSettings(), getModelBuilder());
    }

    /**
     * Unlike the view variant, this one does not copy the model settings before calling the hook.
     */
    @Override
    public void customizeSettings(@NotNull GraphBuilder<N, E> builder) {
      getModelBuilder().getGraphPresentationModel().customizeSettings(builder);
      customizeViewSettings(builder.getView(), builder.getEditMode(), getSettings(), getModelBuilder());
    }

    @Override
    public void dispose() {
    }

    @NotNull
    @Override
    public ModificationTracker getModificationTrackerOfViewUpdates() {
      return myModTrackerOfViewUpdates;
    }
  }

  /**
   * Fluent builder (self() returns this) that installs the controller mode on the focus view.
   * beginSetupFor fetches the builder's event dispatcher, and endSetup must be called last to
   * apply the collected modes.
   */
  protected final static class FocusGraphViewControllerBuilder<N, E> extends GraphViewControllerBuilder<FocusGraphViewControllerBuilder<N, E>> {

    private FocusGraphViewControllerBuilder(@NotNull GraphBuilder<N, E> focusViewBuilder,
                                            @NotNull EventDispatcher<GraphBuilderListener> dispatcher) {
      super(focusViewBuilder, dispatcher);
    }

    @SuppressWarnings({"RedundantTypeArguments", "unchecked"})
    @NotNull
    public static <N, E> FocusGraphViewControllerBuilder<N, E> beginSetupFor(@NotNull GraphBuilder<N, E> graphBuilder) {
      return new FocusGraphViewControllerBuilder<N, E>(
        graphBuilder,
        GraphBuilderFactory.getInstance(graphBuilder.getProject()).getGraphBuilderDispatcher(graphBuilder)
      );
    }

    @Override
    @NotNull
    protected FocusGraphViewControllerBuilder<N, E> self() {
      return this;
    }

    @Override
    public void endSetup() {
      // Edit mode parts are set before the controller mode is built from them.
      setEditModeConstituents(this.getEditMode());
      final Graph2DView view = getBuilder().getView();

      final JComponent comp = view.getCanvasComponent();
      final BaseGraphViewControllerMode vcm =
        new BaseGraphViewControllerMode(
          getBuilder(),
          getDispatcher(),
          getEditMode(),
          getNavigationMode(),
          getMagnifierViewMode()
        );
      // The mode is added to the view, bound to keys, registered for focus and wheel events on the
      // canvas, and only then initialized.
      view.addViewMode(vcm);
      vcm.setupKeyBindingsTo(comp);
      comp.addFocusListener(vcm);
      comp.addMouseWheelListener(new CustomGraphBuilderWheelListener(getBuilder()));
      vcm.initialize();
    }
  }

  /**
   * The updater also runs as a custom updater of the focus builder. If the graph update started
   * inside updateFocusViewGraph calls it again, the flag makes that nested call return without
   * work. The flag is shared across both builders because there is one instance.
   */
  protected final class FocusViewGraphBuilderUpdater extends CustomGraphUpdater {

    private boolean myRecursionGuardCheck = false;

    @Override
    public void update(@NotNull Graph2D graph, @NotNull Graph2DView view, @NotNull Collection<?> nodesForSizeUpdate) {
      if (!myRecursionGuardCheck) {
        myRecursionGuardCheck = true;
        myModTrackerOfViewUpdates.incModificationCount();
        try {
          updateFocusViewGraph(nodesForSizeUpdate);
        }
        finally {
          // Reset by the top-level call only, so the next top-level update runs again.
          myRecursionGuardCheck = false;
        }
      }
    }
  }
}
