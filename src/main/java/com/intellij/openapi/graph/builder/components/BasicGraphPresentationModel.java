/*
 * Supplies a default presentation for a graph: plain node realizers, grey straight edges with
 * standard arrows, italic edge labels, no tooltips or in-place editing, the shared popup actions
 * for nodes, edges and background, and an edge creation policy that accepts every edge. It keeps
 * the graph and an optional builder in volatile fields. The builder must be set through the
 * constructor or setGraphBuilder before getGraphBuilder or either customizeSettings is called.
 * customizeSettings sets antialiasing from a registry key and replaces the view's background
 * renderer. Subclasses adjust the defaults by overriding hooks such as createLabel,
 * isAutoRotateLabels and createBridgeCalculator.
 */
package com.intellij.openapi.graph.builder.components;

import com.intellij.openapi.actionSystem.ActionPlaces;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.builder.DeleteProvider;
import com.intellij.openapi.graph.builder.EdgeCreationPolicy;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphPresentationModel;
import com.intellij.openapi.graph.builder.actions.AbstractGraphAction;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.settings.GraphSettings;
import com.intellij.openapi.graph.view.Arrow;
import com.intellij.openapi.graph.view.AutoRotationSliderEdgeLabelModel;
import com.intellij.openapi.graph.view.BridgeCalculator;
import com.intellij.openapi.graph.view.DefaultBackgroundRenderer;
import com.intellij.openapi.graph.view.DefaultGraph2DRenderer;
import com.intellij.openapi.graph.view.Drawable;
import com.intellij.openapi.graph.view.EdgeLabel;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.GenericNodeRealizer;
import com.intellij.openapi.graph.view.Graph2DNodeRealizer;
import com.intellij.openapi.graph.view.Graph2DRenderer;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.GraphBuilderDisplay;
import com.intellij.openapi.graph.view.LineType;
import com.intellij.openapi.graph.view.NodeCellEditor;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.PolyLineEdgeRealizer;
import com.intellij.openapi.util.registry.Registry;
import com.intellij.ui.JBColor;
import com.intellij.util.ArrayUtil;
import com.intellij.util.concurrency.ThreadingAssertions;
import com.intellij.util.concurrency.annotations.RequiresEdt;
import com.intellij.util.ui.GraphicsUtil;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.concurrent.atomic.AtomicBoolean;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ThreadSafe
public class BasicGraphPresentationModel<N, E> extends GraphPresentationModel<N, E> {

  /**
   * This key is read when settings are customized and again on every background paint, so a change
   * to it shows on later paints.
   */
  @NotNull public static final String USE_ANTIALIAING_REGKEY = "diagrams.rendering.antialiasing";

  /**
   * The graph and builder fields are volatile because they are written without locking, so a value
   * set on one thread is seen by others.
   */
  @NotNull private volatile Graph myGraph;
  @Nullable private volatile GraphBuilder<N, E> myGraphBuilder;

  @NotNull private final GraphSettings mySettings = new GraphSettings();
  /**
   * Guards dispose so that its cleanup runs at most once, even under concurrent calls.
   */
  @NotNull protected final AtomicBoolean myIsDisposed = new AtomicBoolean(false);

  public BasicGraphPresentationModel(@NotNull Graph graph) {
    myGraph = graph;
  }

  public BasicGraphPresentationModel(@NotNull GraphBuilder<N, E> graphBuilder) {
    myGraph = graphBuilder.getGraph();
    myGraphBuilder = graphBuilder;
  }

  @NotNull
  public Graph getGraph() {
    return myGraph;
  }

  public void setGraph(@NotNull Graph graph) {
    myGraph = graph;
  }

  @NotNull
  public GraphBuilder<N, E> getGraphBuilder() {
    // A model built from a Graph alone has no builder until setGraphBuilder is called; when
    // assertions are enabled, this check reports that case.
    assert myGraphBuilder != null : "Forgot to set graphBuilder";
    return myGraphBuilder;
  }

  public void setGraphBuilder(@NotNull GraphBuilder<N, E> graphBuilder) {
    myGraphBuilder = graphBuilder;
  }

  @Override
  @NotNull
  public GraphSettings getSettings() {
    return mySettings;
  }

  @Override
  @NotNull
  public NodeRealizer getNodeRealizer(@Nullable N n) {
    // A new realizer is created on every call, and the node object is not consulted.
    return GraphManager.getGraphManager().createGraph2DNodeRealizer();
  }

  @Override
  @NotNull
  public EdgeRealizer getEdgeRealizer(@Nullable E e) {
    // A new realizer is created for each edge, and the edge object is not consulted.
    PolyLineEdgeRealizer result = GraphManager.getGraphManager().createPolyLineEdgeRealizer();
    result.setLineType(LineType.LINE_1);
    result.setLineColor(JBColor.GRAY);
    result.setArrow(Arrow.STANDARD);
    return result;
  }

  @Override
  @Nullable
  public String getNodeTooltip(@Nullable N n) {
    return null;
  }

  @Override
  @Nullable
  public String getEdgeTooltip(@Nullable E e) {
    return null;
  }

  @Override
  public boolean editNode(@Nullable N n) {
    return false;
  }

  @Override
  public boolean editEdge(@Nullable E e) {
    return false;
  }

  @Override
  @Nullable
  public NodeCellEditor getCustomNodeCellEditor(@Nullable N n) {
    return null;
  }

  @Override
  @NotNull
  public DefaultActionGroup getNodeActionGroup(@Nullable N n) {
    return getCommonActionGroup();
  }

  @Override
  @NotNull
  public DefaultActionGroup getEdgeActionGroup(@Nullable E e) {
    return getCommonActionGroup();
  }

  @Override
  @NotNull
  public DefaultActionGroup getPaperActionGroup() {
    return getCommonActionGroup();
  }

  @NotNull
  protected DefaultActionGroup getCommonActionGroup() {
    // A fresh group is built on each call with the shared popup actions nested inside it, so a
    // caller can add entries to the result without touching the group that other nodes or edges
    // receive.
    DefaultActionGroup result = new DefaultActionGroup();
    result.add(AbstractGraphAction.getCommonPopupActions());
    return result;
  }

  @Override
  public void dispose() {
    // do not allow multiple disposal
    if (myIsDisposed.compareAndSet(false, true)) {
      final GenericNodeRealizer.Factory factory = GenericNodeRealizer.Statics.getFactory();
      // Every String-named configuration that the factory lists is removed, whichever model
      // registered it. Entries of other types are skipped.
      for (Object o : ArrayUtil.toObjectArray(factory.getAvailableConfigurations())) {
        if (o instanceof String) {
          factory.removeConfiguration((String)o);
        }
      }
    }
  }

  @Override
  public EdgeLabel @NotNull [] getEdgeLabels(@Nullable E e, @NotNull String edgeName) {
    EdgeLabel label = createLabel(edgeName);
    // isAutoRotateLabels returns false here, so the slider label model is applied only when a
    // subclass overrides it to return true.
    if (isAutoRotateLabels()) {
      AutoRotationSliderEdgeLabelModel sliderModel =
        GraphManager.getGraphManager().createAutoRotationSliderEdgeLabelModel();
      sliderModel.setDistance(-15D);
      label.setLabelModel(sliderModel);
      label.setModelParameter(sliderModel.getDefaultParameter());
    }
    // Each edge always gets exactly one label, carrying the text edgeName.
    return new EdgeLabel[]{label};
  }

  @NotNull
  protected EdgeLabel createLabel(@NotNull String edgeName) {
    final EdgeLabel result = GraphManager.getGraphManager().createEdgeLabel(edgeName, EdgeLabel.TWO_POS);
    result.setPosition(EdgeLabel.HEAD);
    result.setFontSize(10);
    result.setFontStyle(Font.ITALIC);
    return result;
  }

  @Nullable
  public BridgeCalculator createBridgeCalculator() {
    BridgeCalculator result = GraphManager.getGraphManager().createBridgeCalculator();
    result.setCrossingStyle(BridgeCalculator.CROSSING_STYLE_ARC);
    result.setCrossingMode(BridgeCalculator.CROSSING_MODE_HORIZONTAL_CROSSES_VERTICAL);
    result.setOrientationStyle(BridgeCalculator.ORIENTATION_STYLE_UP);
    result.setBridgeWidth(10D);
    return result;
  }

  public void setupBridgesFor(@NotNull Graph2DRenderer backgroundRenderer) {
    if (backgroundRenderer instanceof DefaultGraph2DRenderer) {
     // Only a DefaultGraph2DRenderer is configured, and other renderers are left untouched. When
     // the show-bridges setting is off, null is passed instead of a new calculator.
     BridgeCalculator bridgeCalculator = getSettings().isShowBridges() ? createBridgeCalculator() : null;
     ((DefaultGraph2DRenderer)backgroundRenderer).setBridgeCalculator(bridgeCalculator);
    }
  }

  @NotNull
  public GraphBuilderDisplay getGraphViewDisplay() {
    throw new UnsupportedOperationException();
  }

  @RequiresEdt
  @Override
  public void customizeSettings(@NotNull Graph2DView view, @NotNull EditMode editMode) {
    // The view and edit-mode arguments are not used. The builder's own view is configured instead,
    // so a builder must already be set.
    ThreadingAssertions.assertEventDispatchThread();
    customizeSettings(getGraphBuilder());
  }

  @Override
  public void customizeSettings(@NotNull GraphBuilder<N, E> builder) {
    Graph2DView view = builder.getView();
    // Antialiasing is switched on or off from the registry key each time settings are customized.
    view.setAntialiasedPainting(Registry.is(USE_ANTIALIAING_REGKEY));
    setupNonAntialiasedBackgroundRenderer(view);
    GraphLayoutService.getInstance().setupDataProvidersForEdgesMerging(builder);
  }

  @Override
  @NotNull
  public EdgeCreationPolicy<N> getEdgeCreationPolicy() {
    return EdgeCreationPolicy.EVERYTHING_ACCEPTED_POLICY;
  }

  @Override
  @Nullable
  public DeleteProvider<?, ?> getDeleteProvider() {
    return null;
  }

  public boolean isAutoRotateLabels() {
    return false;
  }

  @NotNull
  @Override
  public String getActionPlace() {
    return ActionPlaces.EDITOR_POPUP;
  }

  /**
   * Replaces the view's background renderer with a new default one that keeps the old renderer's
   * colour and mode. It then adds a background drawable that calls setupAAPainting on the
   * Graphics2D it is given whenever the registry key is on. The cast expects the current renderer
   * to be a DefaultBackgroundRenderer. Each call adds one more such drawable.
   */
  public static void setupNonAntialiasedBackgroundRenderer(@NotNull Graph2DView view) {
    DefaultBackgroundRenderer renderer = (DefaultBackgroundRenderer)view.getBackgroundRenderer();
    DefaultBackgroundRenderer newRenderer = GraphManager.getGraphManager().createDefaultBackgroundRenderer(view);
    newRenderer.setColor(renderer.getColor());
    newRenderer.setMode(renderer.getMode());
    view.setBackgroundRenderer(newRenderer);
    view.addBackgroundDrawable(new Drawable() {
      @Override
      public void paint(Graphics2D g) {
        if (Registry.is(USE_ANTIALIAING_REGKEY)) {
          GraphicsUtil.setupAAPainting(g);
        }
      }

      @Override
      public Rectangle getBounds() {
        // The bounds are empty because the drawable draws nothing itself; its paint only adjusts
        // the graphics when the key is on.
        return new Rectangle(0, 0, 0, 0);
      }
    });
  }
}
