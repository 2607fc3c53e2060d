/*
 * Defines the bridge between a caller's model objects (N nodes, E edges) and the drawn Graph2D. It
 * does this through two-way lookups between model objects and graph nodes, edges, group nodes and
 * collapsed edges. A builder owns the graph, its view, the data and presentation models, zoom and
 * interaction modes. Changes to the drawing are requested through a fluent GraphUpdateQueryParams
 * chain that does nothing until run or runAsync is called. A few concrete methods supply defaults
 * that delegate to the abstract ones, such as identity lookup, realizer setting and the deprecated
 * update entry points.
 */
package com.intellij.openapi.graph.builder;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.edges.CollapsedEdge;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.threading.GraphActionExecutor;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DUndoManager;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.ViewMode;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.CheckedDisposable;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.util.UserDataHolderBase;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends UserDataHolderBase so callers can attach keyed data to a builder, and is a
 * CheckedDisposable so its disposed state can be queried.
 */
public abstract class GraphBuilder<N, E> extends UserDataHolderBase implements UserDataHolder, CheckedDisposable {

  public abstract @Nullable String getNodeName(@Nullable N node);

  public abstract @Nullable String getEdgeName(@Nullable E edge);

  /**
   * Forward lookup from a model object to its drawn node; getNodeObject is the reverse direction
   * for the same pairing.
   */
  public abstract @Nullable Node getNode(@Nullable N node);

  public abstract @Nullable Edge getEdge(@Nullable E edge);

  public abstract @Nullable Node getGroupNode(@Nullable NodeGroupDescriptor descriptor);

  public abstract @Nullable Edge getCollapsedEdge(@Nullable CollapsedEdge collapsedEdge);

  /**
   * May return null for a node with no model object behind it, and getNodeIdentity relies on that
   * case.
   */
  public abstract @Nullable N getNodeObject(@Nullable Node node);

  public abstract @Nullable E getEdgeObject(@Nullable Edge edge);
  
  public abstract @Nullable NodeGroupDescriptor getGroupNodeObject(@Nullable Node node);

  public abstract @Nullable CollapsedEdge getCollapsedEdgeObject(@Nullable Edge edge);

  public abstract @NotNull Collection<N> getNodeObjects();

  public abstract @NotNull Collection<E> getEdgeObjects();
  
  public abstract @NotNull Collection<NodeGroupDescriptor> getGroupNodeObjects();

  public abstract @NotNull Collection<CollapsedEdge> getCollapsedEdgeObjects();

  /**
   * The boolean result reports whether the removal took place.
   */
  public abstract boolean removeNode(@Nullable N nodeObject);

  public abstract boolean removeEdge(@Nullable E edgeObject);

  /**
   * The listener's lifetime is bound to parentDisposable rather than to this builder alone.
   */
  public abstract void addGraphBuilderListener(@NotNull GraphBuilderListener listener, @NotNull Disposable parentDisposable);

  public abstract void removeGraphBuilderListener(@NotNull GraphBuilderListener listener);

  public abstract @NotNull GraphActionExecutor getActionExecutor();

  public abstract @NotNull Project getProject();

  public abstract @NotNull Graph2D getGraph();

  public abstract @NotNull Graph2DView getView();

  /**
   * The base version throws UnsupportedOperationException, so only subclasses that override it can
   * return an undo manager.
   */
  public @NotNull Graph2DUndoManager getUndoManager() {
    throw new UnsupportedOperationException("Not implemented");
  }

  public abstract @NotNull GraphDataModel<N, E> getGraphDataModel();

  public abstract @NotNull GraphPresentationModel<N, E> getGraphPresentationModel();

  public abstract double getZoom();

  public abstract void setZoom(double zoom);

  public abstract void setZoom(double zoom, boolean onlyTextures);

  /**
   * The ZoomChangedEvent callback is passed alongside the new zoom and the onlyTextures flag.
   */
  public abstract void setZoom(double zoom, boolean onlyTextures, ZoomChangedEvent zoomChangeExecutor);

  @FunctionalInterface
  public interface ZoomChangedEvent {
    void execute();
  }

  public abstract void fitContent(boolean animated);

  @ApiStatus.Internal
  public abstract void addCustomUpdater(@NotNull CustomGraphUpdater realizerUpdater);

  /**
   * Empty in the base class, so removing an updater has no effect unless a subclass overrides it.
   */
  @ApiStatus.Internal
  public void removeCustomUpdater(@NotNull CustomGraphUpdater updater) {}

  @ApiStatus.Internal
  public abstract boolean isCellEditing();

  @ApiStatus.Internal
  public abstract @NotNull EditMode getEditMode();

  /**
   * Unless overridden, the active mode is simply the edit mode returned by getEditMode.
   */
  @ApiStatus.Internal
  public @NotNull ViewMode getActiveMode() {
    return getEditMode();
  }

  /**
   * Throws IllegalStateException in the base class, so callers may switch modes only on builders
   * that override it.
   */
  @ApiStatus.Internal
  public void setActiveMode(@NotNull ViewMode activeMode) {
    throw new IllegalStateException("Not Implemented");
  }

  @ApiStatus.Internal
  public abstract void initialize();

  @Deprecated
  @ApiStatus.Internal
  public abstract void updateRealizers(boolean allRealizersOrViewportRealizers);

  @Deprecated
  public abstract void queueUpdate();

  /**
   * The base version ignores both mapping functions and falls back to a plain updateDataModel
   * call.
   */
  @ApiStatus.Internal
  public void updateDataModelWithCustomMapping(@Nullable Function<? super N, ? extends Node> nodeMapping,
                                               @Nullable Function<? super E, ? extends Edge> edgeMapping) {
    updateDataModel();
  }

  @ApiStatus.Internal
  public void setNodeRealizer(@NotNull Node node, @NotNull NodeRealizer newNodeRealizer) {
    // Replaces the realizer directly on the graph returned by getGraph, without going through an
    // update query.
    getGraph().setRealizer(node, newNodeRealizer);
  }

  @ApiStatus.Internal
  public void setEdgeRealizer(@NotNull Edge edge, @NotNull EdgeRealizer newEdgeRealizer) {
    getGraph().setRealizer(edge, newEdgeRealizer);
  }

  /**
   * Pure: it only builds a parameter object, and nothing is updated until run or runAsync is
   * invoked on the chain.
   */
  @Contract(pure=true)
  public abstract @NotNull GraphUpdateQueryParams<N, E> queryGraphUpdate();

    public interface GraphUpdateQueryParams<N, E> {
      /**
       * Reloads data from the model as though the nodes and edges 
       * were never seen by the builder before. 
       */
      @Contract(pure=true)
      @NotNull
      GraphUpdateQueryParams<N, E> withDataReload();

      /**
       * Recalculates node coordinates using a default layouter.
       */
      @Contract(pure=true)
      @NotNull 
      GraphUpdateQueryParams<N, E> withRelayout();

      /**
       * Recalculates node coordinates using the specified layouter.
       */
      @Contract(pure=true)
      @NotNull 
      GraphUpdateQueryParams<N, E> withRelayout(@NotNull Layouter layouter);

      /**
       * Updates sizes of all nodes.
       */
      @Contract(pure=true)
      @NotNull
      GraphUpdateQueryParams<N, E> withAllNodeSizeUpdate();

      /**
       * For example, withAllNodeSizeUpdateIf(false) returns this unchanged, while true is
       * equivalent to calling withAllNodeSizeUpdate.
       */
      @Contract(pure=true)
      default @NotNull GraphUpdateQueryParams<N, E> withAllNodeSizeUpdateIf(boolean statement) {
        return statement ? withAllNodeSizeUpdate() : this;
      }
        
      /**
       * Updates size of specified nodes. 
       *
       * @param nodes all nodes to update
       */
      @Contract(pure=true)
      @NotNull
      GraphUpdateQueryParams<N, E> withNodeSizeUpdate(N @NotNull ... nodes);

      /**
       * Runs this update immediately and waits for it completely finished.
       */
      void run();

      /**
       * Runs this update asynchronously.
       */
      @NotNull CompletableFuture<Void> runAsync();

    }

  /**
   * Checks read access before looking anything up, then picks one of three identities. If the node
   * has no model object, the identity is OfGraphNode wrapping the graph node itself. If the model
   * object implements GraphIdentifiable.Node, its own getID is used. Otherwise the identity is
   * OfModelNode wrapping the object.
   */
  @ApiStatus.Internal
  public @NotNull GraphIdentifiable.Node.Identity getNodeIdentity(@NotNull Node node) {
    getActionExecutor().assertReadAccess();
    Object o = getNodeObject(node);
    if (o == null) return new GraphIdentifiable.Node.OfGraphNode(node);
    if (o instanceof GraphIdentifiable.Node) return ((GraphIdentifiable.Node) o).getID();
    return new GraphIdentifiable.Node.OfModelNode(o);
  }

  /**
   * Chooses an identity in the same three steps as getNodeIdentity, using the edge's model object,
   * GraphIdentifiable.Edge, OfGraphEdge and OfModelEdge.
   */
  @ApiStatus.Internal
  public @NotNull GraphIdentifiable.Edge.Identity getEdgeIdentity(@NotNull Edge edge) {
    getActionExecutor().assertReadAccess();
    Object o = getEdgeObject(edge);
    if (o == null) return new GraphIdentifiable.Edge.OfGraphEdge(edge);
    if (o instanceof GraphIdentifiable.Edge) return ((GraphIdentifiable.Edge) o).getID();
    return new GraphIdentifiable.Edge.OfModelEdge(o);
  }

  @ApiStatus.Internal
  public @NotNull HierarchyManager getHierarchyManager() {
    // Delegates to the graph, so the result follows whatever hierarchy manager the graph currently
    // holds.
    return getGraph().getHierarchyManager();
  }

  /**
   * Empty in the base class, so it does not change what getHierarchyManager returns.
   */
  @ApiStatus.Internal
  public void setHierarchyManager(@NotNull HierarchyManager hierarchyManager) {}

  @Deprecated
  public void updateView() {}

  @Deprecated
  @ApiStatus.Internal
  public abstract void updateGraph(boolean isReusableHierarchy);

  @Deprecated
  @ApiStatus.Internal
  public void updateGraph() {
    // The no-argument form always passes true for isReusableHierarchy.
    updateGraph(true);
  }

  @Deprecated
  @ApiStatus.Internal
  public abstract void updateDataModel();

  /**
   * No-op defaults, as is updateGrid below; subclasses override them when they need bridges or a
   * grid.
   */
  @ApiStatus.Internal
  public void updateBridges() {}

  @ApiStatus.Internal
  public void updateGrid() {}
}
