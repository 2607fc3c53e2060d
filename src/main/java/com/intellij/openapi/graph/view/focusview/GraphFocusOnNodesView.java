/*
 * Builds a filtered copy of a model graph that keeps only the chosen nodes and the edges whose
 * ends are both among them. The base focus view calls createFocusGraph with the model builder,
 * which gives a FocusOnNodesFilter to the focus view manager to produce the view graph. When the
 * view becomes active, customizeViewSettings passes the settings to the caller's customizer.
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

import java.util.Set;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * {@code GraphFocusOnNodesView} reshapes graph to contain only chosen nodes and the edges between them.
 */
public class GraphFocusOnNodesView<N, E> extends BaseGraphFocusView<N, E> {
  /**
   * Identities of the nodes to keep; the set is stored as given, so each lookup sees its current
   * contents.
   */
  private final @NotNull Set<GraphIdentifiable.Node.Identity> myFocusNodes;

  private final @NotNull Consumer<? super GraphSettings> myViewSettingsCustomizer;

  /**
   * Create focus view including the given nodes and the edges whose both ends are among them.
   *
   * @param customizer when focus view is getting active then this action will be called to customize graph
   *                   view settings to display graph focus on nodes mode.
   */
  public GraphFocusOnNodesView(final @NotNull Set<GraphIdentifiable.Node.Identity> nodes,
                               final @NotNull Consumer<? super GraphSettings> customizer) {
    myFocusNodes = nodes;
    myViewSettingsCustomizer = customizer;
  }

  @Override
  protected @NotNull Graph2D createFocusGraph(@NotNull GraphBuilder<N, E> modelBuilder) {
    final Graph2D graph2D = modelBuilder.getGraph();
    // The filter resolves identities through the model builder, so the focus set must hold
    // model-graph node identities.
    final ModelViewManager.Filter focusOnModelsFilter = new FocusOnNodesFilter(modelBuilder);

    @NotNull
    final Graph2D focusGraph2D = (Graph2D)getFocusViewManager().createViewGraph(graph2D.getGraphCopyFactory(), focusOnModelsFilter, false, false);

    return focusGraph2D;
  }

  @Override
  protected void customizeViewSettings(@NotNull Graph2DView view,
                                       @NotNull EditMode editMode,
                                       @NotNull GraphSettings viewSettings,
                                       @NotNull GraphBuilder<N, E> modelBuilder) {
    // Only the settings object reaches the customizer; the other arguments are ignored.
    myViewSettingsCustomizer.accept(viewSettings);
  }

  /**
   * Unlike the edge-focus filter, this one holds no derived state, and edge decisions follow
   * entirely from node decisions.
   */
  private final class FocusOnNodesFilter implements ModelViewManager.Filter {

    private final @NotNull GraphBuilder<N, E> myModelBuilder;

    private FocusOnNodesFilter(@NotNull GraphBuilder<N, E> builder) {
      myModelBuilder = builder;
    }

    @Override
    public boolean acceptInsertion(@NotNull Node node) {
      // An element is inserted exactly when it would be retained, and removed exactly when it
      // would not.
      return acceptRetention(node);
    }

    @Override
    public boolean acceptInsertion(@NotNull Edge edge) {
      return acceptRetention(edge);
    }

    @Override
    public boolean acceptRemoval(@NotNull Node node) {
      return !acceptRetention(node);
    }

    @Override
    public boolean acceptRemoval(@NotNull Edge edge) {
      return !acceptRetention(edge);
    }

    @Override
    public boolean acceptRetention(@NotNull Node node) {
      // Nodes are kept only if their identity is in the focus set.
      return myFocusNodes.contains(myModelBuilder.getNodeIdentity(node));
    }

    @Override
    public boolean acceptRetention(@NotNull Edge edge) {
      // Example with focus {A, B}: A->B and a loop A->A are kept, while A->C is dropped because C
      // is not in the set.
      return acceptRetention(edge.source()) && acceptRetention(edge.target());
    }
  }
}
