/*
 * Keeps six maps that pair model nodes, edges and group descriptors with graph nodes and edges, in
 * both directions; every add and remove updates both sides together. Updates are described by
 * immutable UpdateParams from queryGraphUpdate. run() optionally clears everything, syncs grid and
 * bridges, reconciles the graph with the model in updateDataModel, resizes nodes and optionally
 * relays out. Custom mappings let callers supply existing graph nodes and edges that later updates
 * reuse.
 */
package com.intellij.openapi.graph.impl.builder;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.CustomGraphUpdater;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphDataModel;
import com.intellij.openapi.graph.builder.GraphPresentationModel;
import com.intellij.openapi.graph.builder.NodeGroupDescriptor;
import com.intellij.openapi.graph.builder.components.BasicGraphPresentationModel;
import com.intellij.openapi.graph.builder.edges.CollapsedEdge;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.threading.GraphActionExecutor;
import com.intellij.openapi.graph.view.EdgeLabel;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.ViewMode;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;
import com.intellij.util.EventDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

/**
 * Mirrors a data model into a graph: a graph node for each model node and a graph edge for each model edge, kept
 * in two maps each way. An update adds what the model gained and removes what it lost.
 */
public class GraphBuilderImpl<N, E> extends GraphBuilder<N, E> {
  /**
   * Serves both as the fixed node height and as the minimum node width in updateNodeSize.
   */
  private static final double NODE_HEIGHT = 30;

  private final Project myProject;
  private final Graph2D myGraph;
  private final Graph2DView myView;
  private final GraphDataModel<N, E> myDataModel;
  private final GraphPresentationModel<N, E> myPresentationModel;
  private final EventDispatcher<GraphBuilderListener> myDispatcher;
  private final GraphActionExecutor myActionExecutor = new GraphActionExecutor();
  /**
   * Insertion-ordered, so getNodeObjects and every forEach follow the order in which objects were
   * first mirrored. Each key of myNodes is a value of myNodeObjects and the other way round.
   */
  private final Map<N, Node> myNodes = new LinkedHashMap<>();
  private final Map<Node, N> myNodeObjects = new LinkedHashMap<>();
  private final Map<E, Edge> myEdges = new LinkedHashMap<>();
  private final Map<Edge, E> myEdgeObjects = new LinkedHashMap<>();
  /**
   * Group descriptors and their group nodes, kept in the same two-way manner as the node maps but
   * separate from them.
   */
  private final Map<NodeGroupDescriptor, Node> myGroups = new LinkedHashMap<>();
  private final Map<Node, NodeGroupDescriptor> myGroupObjects = new LinkedHashMap<>();
  /**
   * Called in the order they were added, once at the end of every updateDataModel pass.
   */
  private final List<CustomGraphUpdater> myUpdaters = new ArrayList<>();
  private EditMode myEditMode;
  /**
   * Volatile, so a dispose on one thread is seen by isDisposed on any other.
   */
  private volatile boolean myDisposed;

  public GraphBuilderImpl(Project project, Graph2D graph, Graph2DView view, GraphDataModel<N, E> dataModel,
                          GraphPresentationModel<N, E> presentationModel, EventDispatcher<GraphBuilderListener> dispatcher) {
    myProject = project;
    myGraph = graph;
    myView = view;
    myDataModel = dataModel;
    myPresentationModel = presentationModel;
    myDispatcher = dispatcher;
    // Publishes this builder under GRAPH_BUILDER for the view's component, so code holding only
    // the component can find it.
    GraphDataKeys.addDataProvider(view.getJComponent(), sink -> sink.set(GraphDataKeys.GRAPH_BUILDER, this));
  }

  /**
   * Package-level because the factory can only create the default edit mode once the builder
   * exists.
   */
  void setEditMode(EditMode editMode) {
    myEditMode = editMode;
  }

  @Override
  public String getNodeName(N node) {
    // A null object gives a null name without asking the data model.
    return node == null ? null : myDataModel.getNodeName(node);
  }

  @Override
  public String getEdgeName(E edge) {
    return edge == null ? null : myDataModel.getEdgeName(edge);
  }

  @Override
  public Node getNode(N node) {
    return myNodes.get(node);
  }

  @Override
  public Edge getEdge(E edge) {
    return myEdges.get(edge);
  }

  @Override
  public Node getGroupNode(NodeGroupDescriptor descriptor) {
    return myGroups.get(descriptor);
  }

  /**
   * Edges are not collapsed: each model edge has its own graph edge.
   */
  @Override
  public Edge getCollapsedEdge(CollapsedEdge collapsedEdge) {
    return null;
  }

  @Override
  public N getNodeObject(Node node) {
    return myNodeObjects.get(node);
  }

  @Override
  public E getEdgeObject(Edge edge) {
    return myEdgeObjects.get(edge);
  }

  @Override
  public NodeGroupDescriptor getGroupNodeObject(Node node) {
    return myGroupObjects.get(node);
  }

  @Override
  public CollapsedEdge getCollapsedEdgeObject(Edge edge) {
    // Always null, matching getCollapsedEdge.
    return null;
  }

  @Override
  public Collection<N> getNodeObjects() {
    // Returns a copy, so callers can keep or change it while later updates change the map.
    return new ArrayList<>(myNodes.keySet());
  }

  @Override
  public Collection<E> getEdgeObjects() {
    return new ArrayList<>(myEdges.keySet());
  }

  @Override
  public Collection<NodeGroupDescriptor> getGroupNodeObjects() {
    return new ArrayList<>(myGroups.keySet());
  }

  @Override
  public Collection<CollapsedEdge> getCollapsedEdgeObjects() {
    return List.of();
  }

  /**
   * Takes the node out of the graph with its edges.
   */
  @Override
  public boolean removeNode(N nodeObject) {
    // Removing from myNodes first yields the graph node, or null when the object was never
    // mirrored; false is returned then and nothing changes.
    final Node node = myNodes.remove(nodeObject);
    if (node == null) return false;
    myNodeObjects.remove(node);
    // removeIf on the values view deletes matching entries from myEdges itself. The lambda drops
    // the reverse entry at the same moment, so both edge maps lose every edge touching the node
    // before the node leaves the graph.
    myEdges.values().removeIf(edge -> {
      final boolean touches = edge.source().equals(node) || edge.target().equals(node);
      if (touches) myEdgeObjects.remove(edge);
      return touches;
    });
    myGraph.removeNode(node);
    return true;
  }

  @Override
  public boolean removeEdge(E edgeObject) {
    // Mirrors removeNode for a single edge: an unmapped object returns false and leaves the graph
    // untouched.
    final Edge edge = myEdges.remove(edgeObject);
    if (edge == null) return false;
    myEdgeObjects.remove(edge);
    myGraph.removeEdge(edge);
    return true;
  }

  @Override
  public void addGraphBuilderListener(GraphBuilderListener listener, Disposable parentDisposable) {
    myDispatcher.addListener(listener);
    // The listener is removed again when parentDisposable is disposed; removeGraphBuilderListener
    // can remove it earlier.
    Disposer.register(parentDisposable, () -> myDispatcher.removeListener(listener));
  }

  @Override
  public void removeGraphBuilderListener(GraphBuilderListener listener) {
    myDispatcher.removeListener(listener);
  }

  @Override
  public GraphActionExecutor getActionExecutor() {
    return myActionExecutor;
  }

  @Override
  public Project getProject() {
    return myProject;
  }

  @Override
  public Graph2D getGraph() {
    return myGraph;
  }

  @Override
  public Graph2DView getView() {
    return myView;
  }

  @Override
  public GraphDataModel<N, E> getGraphDataModel() {
    return myDataModel;
  }

  @Override
  public GraphPresentationModel<N, E> getGraphPresentationModel() {
    return myPresentationModel;
  }

  @Override
  public double getZoom() {
    return myView.getZoom();
  }

  @Override
  public void setZoom(double zoom) {
    setZoom(zoom, false);
  }

  @Override
  public void setZoom(double zoom, boolean onlyTextures) {
    setZoom(zoom, onlyTextures, null);
  }

  @Override
  public void setZoom(double zoom, boolean onlyTextures, ZoomChangedEvent zoomChangeExecutor) {
    myView.setZoom(zoom);
    myView.updateView();
    // The callback runs only after the view has been repainted at the new zoom.
    if (zoomChangeExecutor != null) zoomChangeExecutor.execute();
  }

  /**
   * The view shows the whole graph; there is no animation.
   */
  @Override
  public void fitContent(boolean animated) {
    myView.fitContent();
    myView.updateView();
  }

  @Override
  public void addCustomUpdater(CustomGraphUpdater realizerUpdater) {
    myUpdaters.add(realizerUpdater);
  }

  @Override
  public void removeCustomUpdater(CustomGraphUpdater updater) {
    myUpdaters.remove(updater);
  }

  @Override
  public boolean isCellEditing() {
    return false;
  }

  @Override
  public EditMode getEditMode() {
    return myEditMode;
  }

  /**
   * Mirrors the model and lays it out with the current layouter.
   */
  @Override
  public void initialize() {
    // Runs on the calling thread, unlike queueUpdate.
    queryGraphUpdate().withRelayout().run();
  }

  @Override
  public void updateRealizers(boolean allRealizersOrViewportRealizers) {
    // Re-applies the presentation model's realizers and node labels to every mirrored node, and
    // realizers and edge labels to every mirrored edge. No model objects are added or removed.
    myNodes.forEach(this::setupNode);
    myEdges.forEach(this::setupEdge);
    myGraph.updateViews();
  }

  @Override
  public void queueUpdate() {
    // Schedules a default update on the action executor and returns without waiting for it.
    queryGraphUpdate().runAsync();
  }

  @Override
  public void updateGraph(boolean isReusableHierarchy) {
    updateDataModel();
  }

  @Override
  public void updateDataModel() {
    // An empty list: only newly created nodes get sized in this pass.
    updateDataModel(List.of());
  }

  /**
   * Mirrors the model, its groups as group nodes with their members inside; the edges get their labels while the
   * settings show them. The custom updaters are told the nodes whose size is to be updated.
   */
  private void updateDataModel(Collection<N> nodesForSizeUpdate) {
    final Collection<N> nodes = myDataModel.getNodes();
    final Collection<E> edges = myDataModel.getEdges();
    // Keys are copied before iterating, because removeEdge and removeNode change the maps being
    // walked. Stale edges go first; removing stale nodes then also drops any edge touching them.
    for (E edge : new ArrayList<>(myEdges.keySet())) {
      if (!edges.contains(edge)) removeEdge(edge);
    }
    for (N node : new ArrayList<>(myNodes.keySet())) {
      if (!nodes.contains(node)) removeNode(node);
    }
    for (N object : nodes) {
      if (myNodes.containsKey(object)) continue;
      // A mapping result takes the place of a new graph node. A null mapping or a null result
      // creates a fresh node.
      final Node mapped = myNodeMapping != null ? myNodeMapping.apply(object) : null;
      final Node node = mapped != null ? mapped : myGraph.createNode();
      myNodes.put(object, node);
      myNodeObjects.put(node, object);
      setupNode(object, node);
      // Sized after setupNode, so the width uses the label just set.
      updateNodeSize(node);
    }
    final Collection<? extends NodeGroupDescriptor> groups = myDataModel.getGroupNodes();
    for (NodeGroupDescriptor group : new ArrayList<>(myGroups.keySet())) {
      if (groups.contains(group)) continue;
      // The reverse entry is read and removed before myGroups.remove, which the graph removal then
      // consumes.
      myGroupObjects.remove(myGroups.get(group));
      myGraph.removeNode(myGroups.remove(group));
    }
    for (NodeGroupDescriptor group : groups) {
      if (myGroups.containsKey(group)) continue;
      final Node node = myGraph.createNode();
      // Without a realizer from the descriptor, the group node keeps the graph's default one.
      final NodeRealizer realizer = group.createGroupNodeRealizer();
      if (realizer != null) myGraph.setRealizer(node, realizer);
      myGroups.put(group, node);
      myGroupObjects.put(node, group);
    }
    final HierarchyManager hierarchy = myGraph.getHierarchyManager();
    // Parents are set again for every node on each pass, so a node that changes group follows it.
    // myGroups.get gives null when the model names no group or one not mirrored.
    myNodes.forEach((object, node) -> hierarchy.setParentNode(node, myGroups.get(myDataModel.getGroup(object))));
    // Group nodes are parented the same way, which lets groups nest inside groups.
    myGroups.forEach((group, node) -> hierarchy.setParentNode(node, myGroups.get(myDataModel.getGroup(group))));
    // Existing edges are relabelled on each pass, so a change to the edge-label setting also
    // reaches old edges.
    myEdges.forEach(this::setupEdgeLabels);
    for (E object : edges) {
      final Node source = myNodes.get(myDataModel.getSourceNode(object));
      final Node target = myNodes.get(myDataModel.getTargetNode(object));
      // An edge whose source or target is not mirrored is skipped, and checked again on the next
      // update.
      if (myEdges.containsKey(object) || source == null || target == null) continue;
      final Edge mapped = myEdgeMapping != null ? myEdgeMapping.apply(object) : null;
      final Edge edge = mapped != null ? mapped : myGraph.createEdge(source, target);
      myEdges.put(object, edge);
      myEdgeObjects.put(edge, object);
      setupEdge(object, edge);
    }
    // When run() asked for all sizes, nodesForSizeUpdate is the live key set of myNodes.
    for (CustomGraphUpdater updater : myUpdaters) updater.update(myGraph, myView, nodesForSizeUpdate);
    myGraph.updateViews();
  }

  private void setupNode(N object, Node node) {
    final NodeRealizer realizer = myPresentationModel.getNodeRealizer(object);
    if (realizer != null) myGraph.setRealizer(node, realizer);
    // The label is set on whatever realizer the node now has, including the graph's default one
    // when the presentation model gave none.
    myGraph.getRealizer(node).setLabelText(getNodeName(object));
  }

  private void setupEdge(E object, Edge edge) {
    final EdgeRealizer realizer = myPresentationModel.getEdgeRealizer(object);
    if (realizer != null) myGraph.setRealizer(edge, realizer);
    setupEdgeLabels(object, edge);
  }

  private void setupEdgeLabels(E object, Edge edge) {
    final EdgeRealizer realizer = myGraph.getRealizer(edge);
    while (realizer.labelCount() > 0) realizer.removeLabel(realizer.getLabel(0));
    if (!myPresentationModel.getSettings().isShowEdgeLabels()) return;
    for (EdgeLabel label : myPresentationModel.getEdgeLabels(object, getEdgeName(object))) realizer.addLabel(label);
  }

  /**
   * The view's grid follows the settings.
   */
  @Override
  public void updateGrid() {
    myView.setGridVisible(myPresentationModel.getSettings().isShowGrid());
  }

  /**
   * The view's renderer draws bridges while the settings show them.
   */
  @Override
  public void updateBridges() {
    // Only a BasicGraphPresentationModel can set up bridges; with any other model nothing happens.
    if (myPresentationModel instanceof BasicGraphPresentationModel<N, E> basic) basic.setupBridgesFor(myView.getGraph2DRenderer());
  }

  /**
   * Sizes the node to its label: a width for the text, a fixed height.
   */
  private void updateNodeSize(Node node) {
    final NodeRealizer realizer = myGraph.getRealizer(node);
    // A null label counts as empty text.
    final String text = Objects.requireNonNullElse(realizer.getLabelText(), "");
    final double centerX = realizer.getCenterX();
    final double centerY = realizer.getCenterY();
    // Width is 8 per character plus 20, but at least 30. For example, "Order" gives 8*5+20 = 60,
    // and an empty label gives max(30, 20) = 30.
    realizer.setSize(Math.max(NODE_HEIGHT, 8 * text.length() + 20), NODE_HEIGHT);
    // The centre saved before resizing is put back, so the node grows or shrinks around its old
    // centre.
    realizer.setCenter(centerX, centerY);
  }

  @Override
  public GraphUpdateQueryParams<N, E> queryGraphUpdate() {
    // The defaults are no reload, no relayout, no layouter and no size updates; callers chain
    // with-methods, for example queryGraphUpdate().withRelayout().run().
    return new UpdateParams(false, false, null, false, List.of());
  }

  /**
   * Immutable: every with-method returns a new instance and leaves this one as it was.
   */
  private final class UpdateParams implements GraphUpdateQueryParams<N, E> {
    private final boolean myReload;
    private final boolean myRelayout;
    private final Layouter myLayouter;
    private final boolean myAllSizes;
    private final List<N> mySizeNodes;

    UpdateParams(boolean reload, boolean relayout, Layouter layouter, boolean allSizes, List<N> sizeNodes) {
      myReload = reload;
      myRelayout = relayout;
      myLayouter = layouter;
      myAllSizes = allSizes;
      mySizeNodes = sizeNodes;
    }

    @Override
    public GraphUpdateQueryParams<N, E> withDataReload() {
      return new UpdateParams(true, myRelayout, myLayouter, myAllSizes, mySizeNodes);
    }

    @Override
    public GraphUpdateQueryParams<N, E> withRelayout() {
      return new UpdateParams(myReload, true, myLayouter, myAllSizes, mySizeNodes);
    }

    @Override
    public GraphUpdateQueryParams<N, E> withRelayout(Layouter layouter) {
      return new UpdateParams(myReload, true, layouter, myAllSizes, mySizeNodes);
    }

    @Override
    public GraphUpdateQueryParams<N, E> withAllNodeSizeUpdate() {
      return new UpdateParams(myReload, myRelayout, myLayouter, true, mySizeNodes);
    }

    @SafeVarargs
    @Override
    public final GraphUpdateQueryParams<N, E> withNodeSizeUpdate(N... nodes) {
      // Appends to the nodes already requested, keeping duplicates and earlier calls.
      final List<N> sizeNodes = new ArrayList<>(mySizeNodes);
      sizeNodes.addAll(Arrays.asList(nodes));
      return new UpdateParams(myReload, myRelayout, myLayouter, myAllSizes, sizeNodes);
    }

    @Override
    public void run() {
      // Clearing all six maps and the graph makes updateDataModel recreate every element. Custom
      // mappings still apply to the rebuilt objects.
      if (myReload) {
        myNodes.clear();
        myNodeObjects.clear();
        myEdges.clear();
        myEdgeObjects.clear();
        myGroups.clear();
        myGroupObjects.clear();
        myGraph.clear();
      }
      updateGrid();
      updateBridges();
      // New nodes are sized inside updateDataModel. The loop below then resizes the requested
      // nodes after their labels are refreshed, and skips objects that are not mirrored.
      updateDataModel(myAllSizes ? myNodes.keySet() : mySizeNodes);
      for (N object : myAllSizes ? myNodes.keySet() : mySizeNodes) {
        final Node node = myNodes.get(object);
        if (node != null) updateNodeSize(node);
      }
      if (myRelayout) {
        // The layout runs after mirroring, so it sees the final set of nodes and edges. A stored
        // layouter replaces the service's default.
        final GraphLayoutService.GraphLayoutQueryParams layout = GraphLayoutService.getInstance().queryLayout(GraphBuilderImpl.this);
        (myLayouter != null ? layout.withLayouter(myLayouter) : layout).run();
      }
    }

    @Override
    public CompletableFuture<Void> runAsync() {
      // The whole run() executes later on the action executor; the returned future completes when
      // it does.
      return myActionExecutor.runGraphActionAsync(this::run);
    }
  }

  @Override
  public void dispose() {
    myDisposed = true;
    // Marks the builder disposed and disposes the data model it was given. The maps and the graph
    // are left as they are.
    myDataModel.dispose();
  }

  @Override
  public boolean isDisposed() {
    return myDisposed;
  }

  private ViewMode myActiveMode;

  @Override
  public ViewMode getActiveMode() {
    // Falls back to the edit mode until an active mode has been set.
    return myActiveMode != null ? myActiveMode : myEditMode;
  }

  @Override
  public void setActiveMode(ViewMode activeMode) {
    myActiveMode = activeMode;
  }

  /**
   * Read by every later updateDataModel pass, not only by the one in
   * updateDataModelWithCustomMapping.
   */
  private java.util.function.Function<? super N, ? extends Node> myNodeMapping;
  private java.util.function.Function<? super E, ? extends Edge> myEdgeMapping;

  /**
   * Objects take the graph node or edge the mappings give them, where they give one, in place of a new one (one
   * shown by another node or edge so far gives that up); the mappings stay for later updates.
   */
  @Override
  public void updateDataModelWithCustomMapping(java.util.function.Function<? super N, ? extends Node> nodeMapping,
                                               java.util.function.Function<? super E, ? extends Edge> edgeMapping) {
    myNodeMapping = nodeMapping;
    myEdgeMapping = edgeMapping;
    for (E object : new ArrayList<>(myEdges.keySet())) {
      final Edge mapped = edgeMapping != null ? edgeMapping.apply(object) : null;
      // An edge that maps to a different graph edge is removed, so the following update recreates
      // it from the mapping.
      if (mapped != null && !mapped.equals(myEdges.get(object))) removeEdge(object);
    }
    for (N object : new ArrayList<>(myNodes.keySet())) {
      final Node mapped = nodeMapping != null ? nodeMapping.apply(object) : null;
      if (mapped != null && !mapped.equals(myNodes.get(object))) removeNode(object);
    }
    // When the node a mapping gives is already held by another object, that object releases it
    // first, so the map pair stays one-to-one.
    if (nodeMapping != null) {
      for (N object : myDataModel.getNodes()) {
        final Node mapped = nodeMapping.apply(object);
        final N holder = mapped != null ? myNodeObjects.get(mapped) : null;
        if (holder != null && !holder.equals(object)) releaseNode(mapped);
      }
    }
    updateDataModel();
  }

  private void releaseNode(Node node) {
    // The holder loses its mapping and every edge touching the node, but the graph node itself
    // stays for reuse. The holder gets a new node on the next update. An unheld node changes
    // nothing.
    final N holder = myNodeObjects.remove(node);
    if (holder == null) return;
    myNodes.remove(holder);
    for (E object : new ArrayList<>(myEdges.keySet())) {
      final Edge edge = myEdges.get(object);
      if (edge.source().equals(node) || edge.target().equals(node)) removeEdge(object);
    }
  }
}
