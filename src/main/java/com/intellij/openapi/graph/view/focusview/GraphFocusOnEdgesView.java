/*
 * Builds a filtered copy of a model graph that keeps only the chosen edges and their end nodes.
 * The base focus view calls createFocusGraph with the model builder, which hands a
 * FocusOnEdgesFilter to the focus view manager to produce the view graph. The filter derives its
 * node set once from the focused edges. When the view becomes active, customizeViewSettings passes
 * the settings to the caller's customizer.
 */
package com.intellij.openapi.graph.view.focusview;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphIdentifiable;
import com.intellij.openapi.graph.settings.GraphSettings;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.ModelViewManager;

import java.util.Arrays;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

/**
 * {@code GraphFocusOnEdgesView} reshapes graph to contain only chosen edges.
 */
public class GraphFocusOnEdgesView<N, E> extends BaseGraphFocusView<N, E> {
  /**
   * Identities of the edges to keep; the set is stored as given, so later changes by the caller
   * are seen by filters built afterwards.
   */
  private final @NotNull Set<GraphIdentifiable.Edge.Identity> myFocusEdges;

  private final @NotNull Consumer<? super GraphSettings> myViewSettingsCustomizer;

  /**
   * Create focus view reshaping the graph to contain only the given edges.
   *
   * @param edges      edges to be focused on.
   * @param customizer when focus view is getting active then this action will be called to customize graph
   *                   view settings to display graph focus on edges mode.
   */
  public GraphFocusOnEdgesView(final @NotNull Set<GraphIdentifiable.Edge.Identity> edges,
                               final @NotNull Consumer<? super GraphSettings> customizer) {
    myFocusEdges = edges;
    myViewSettingsCustomizer = customizer;
  }

  @Override
  protected @NotNull Graph2D createFocusGraph(@NotNull GraphBuilder<N, E> modelBuilder) {
    final Graph2D graph2D = modelBuilder.getGraph();
    // The filter captures the model builder so identities are looked up against the model graph,
    // not the focus copy.
    final ModelViewManager.Filter focusOnEdgesFilter = new FocusOnEdgesFilter(modelBuilder);

    @NotNull
    final Graph2D focusGraph2D = (Graph2D)getFocusViewManager().createViewGraph(graph2D.getGraphCopyFactory(), focusOnEdgesFilter, false, false);

    return focusGraph2D;
  }

  @Override
  protected void customizeViewSettings(@NotNull Graph2DView view,
                                       @NotNull EditMode editMode,
                                       @NotNull GraphSettings viewSettings,
                                       @NotNull GraphBuilder<N, E> modelBuilder) {
    // The view, edit mode and model builder are ignored; only the settings object reaches the
    // customizer.
    myViewSettingsCustomizer.accept(viewSettings);
  }

  /**
   * Decides which model elements enter the focus graph; insertion and removal answers are both
   * derived from retention, so one rule governs all three.
   */
  private final class FocusOnEdgesFilter implements ModelViewManager.Filter {

    private final @NotNull GraphBuilder<N, E> myModelBuilder;
    private final @NotNull Set<GraphIdentifiable.Node.Identity> myFocusNodes;

    private FocusOnEdgesFilter(@NotNull GraphBuilder<N, E> builder) {
      myModelBuilder = builder;

      // Node identities are collected from the model graph's edges at construction time. Example:
      // edges A->B (focused) and B->C (not) give {A, B}. Focused identities with no matching edge
      // in the graph add nothing.
      myFocusNodes = Arrays.stream(myModelBuilder.getGraph().getEdgeArray())
        .filter(edge -> myFocusEdges.contains(myModelBuilder.getEdgeIdentity(edge)))
        .flatMap(edge -> Stream.of(edge.source(), edge.target()))
        .map(node -> myModelBuilder.getNodeIdentity(node))
        .collect(Collectors.toSet());
    }

    @Override
    public boolean acceptInsertion(@NotNull Node node) {
      // An element is inserted exactly when it would be retained.
      return acceptRetention(node);
    }

    @Override
    public boolean acceptInsertion(@NotNull Edge edge) {
      return acceptRetention(edge);
    }

    @Override
    public boolean acceptRemoval(@NotNull Node node) {
      // An element is removed exactly when it would not be retained, so the two answers never
      // agree.
      return !acceptRetention(node);
    }

    @Override
    public boolean acceptRemoval(@NotNull Edge edge) {
      return !acceptRetention(edge);
    }

    @Override
    public boolean acceptRetention(@NotNull Node node) {
      // Nodes not at either end of a focused edge, including isolated nodes, are dropped.
      return myFocusNodes.contains(myModelBuilder.getNodeIdentity(node));
    }

    @Override
    public boolean acceptRetention(@NotNull Edge edge) {
      // Membership is checked on the edge itself, so in the example above B->C is dropped although
      // B is kept.
      return myFocusEdges.contains(myModelBuilder.getEdgeIdentity(edge));
    }
  }
}
