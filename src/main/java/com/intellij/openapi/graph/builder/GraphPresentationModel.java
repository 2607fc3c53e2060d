package com.intellij.openapi.graph.builder;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.ActionPlaces;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.graph.settings.GraphSettings;
import com.intellij.openapi.graph.view.EdgeLabel;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.NodeCellEditor;
import com.intellij.openapi.graph.view.NodeRealizer;

/**
 * How a builder shows its model: the realizer, labels and tooltips of each node and edge, the popup actions, the
 * view settings. By default nodes and edges have no tooltips, labels or editors, and popups no actions.
 */
public abstract class GraphPresentationModel<N, E> implements Disposable {
  /**
   * One settings object per presentation, made with it and never replaced.
   */
  private final GraphSettings mySettings = new GraphSettings();

  public GraphSettings getSettings() {
    return mySettings;
  }

  /**
   * The node's realizer; null keeps the graph's default one.
   */
  public abstract NodeRealizer getNodeRealizer(N node);

  /**
   * The edge's realizer; null keeps the graph's default one.
   */
  public abstract EdgeRealizer getEdgeRealizer(E edge);

  public String getNodeTooltip(N node) {
    return null;
  }

  public String getEdgeTooltip(E edge) {
    return null;
  }

  public boolean editNode(N node) {
    return false;
  }

  public boolean editEdge(E edge) {
    return false;
  }

  public NodeCellEditor getCustomNodeCellEditor(N node) {
    return null;
  }

  public DefaultActionGroup getNodeActionGroup(N node) {
    return null;
  }

  public DefaultActionGroup getEdgeActionGroup(E edge) {
    return null;
  }

  public DefaultActionGroup getPaperActionGroup() {
    return null;
  }

  public EdgeLabel[] getEdgeLabels(E edge, String edgeName) {
    // An empty array rather than null, so callers may loop over the result without a check.
    return new EdgeLabel[0];
  }

  public void customizeSettings(Graph2DView view, EditMode editMode) {
  }

  public void customizeSettings(GraphBuilder<N, E> builder) {
  }

  public EdgeCreationPolicy<N> getEdgeCreationPolicy() {
    // The raw constant goes through an unchecked conversion to EdgeCreationPolicy<N>; it accepts
    // any node.
    return EdgeCreationPolicy.EVERYTHING_ACCEPTED_POLICY;
  }

  public DeleteProvider<?, ?> getDeleteProvider() {
    // null means no delete provider is offered.
    return null;
  }

  public String getActionPlace() {
    return ActionPlaces.UNKNOWN;
  }

  @Override
  public void dispose() {
  }

  /**
   * The realizer of a node shown by the given builder; a presentation shared by several builders may tell them apart.
   */
  public NodeRealizer getNodeRealizer(GraphBuilder<?, ?> builder, N node) {
    // The builder is ignored by default; override to give each builder its own realizer.
    return getNodeRealizer(node);
  }

  /**
   * The realizer of an edge: the provider's when the settings name one, else this presentation's.
   */
  public EdgeRealizer getEdgeRealizer(java.util.function.Supplier<? extends EdgeRealizer> provider, E edge) {
    // With a provider, its result is used even when null; this presentation's realizer is asked
    // only when there is no provider.
    return provider != null ? provider.get() : getEdgeRealizer(edge);
  }

  private final com.intellij.openapi.util.SimpleModificationTracker myViewUpdates = new com.intellij.openapi.util.SimpleModificationTracker();

  /**
   * Handed out as a ModificationTracker, so callers can read its count without bumping it.
   */
  public com.intellij.openapi.util.ModificationTracker getModificationTrackerOfViewUpdates() {
    return myViewUpdates;
  }
}
