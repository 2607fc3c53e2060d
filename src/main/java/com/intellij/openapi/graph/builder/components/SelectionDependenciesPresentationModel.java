/*
 * Presentation model that, in filter mode, cuts the graph down to the selected nodes, the edges
 * touching them, and the nodes at those edges' other ends. Binding a builder registers a selection
 * listener, and that listener also installs a custom updater on the builder. As a result, both
 * node selection events and graph updates schedule filtering through `invokeLater`. Switching the
 * mode reloads data and relayouts the graph.
 */
package com.intellij.openapi.graph.builder.components;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.builder.CustomGraphUpdater;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphDataModel;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.services.GraphSelectionService;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DSelectionEvent;
import com.intellij.openapi.graph.view.Graph2DSelectionListener;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.util.ArrayUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class SelectionDependenciesPresentationModel<N, E> extends BasicGraphPresentationModel<N, E> {
  /**
   * Defaults to true, so the single-argument constructor starts in filter mode.
   */
  private boolean myFilterDependenciesMode = true;

  public SelectionDependenciesPresentationModel(@NotNull final Graph graph) {
    super(graph);
  }

  public SelectionDependenciesPresentationModel(@NotNull final Graph graph,
                                                final boolean filterDependencies) {
    super(graph);
    this.myFilterDependenciesMode = filterDependencies;
  }

  @Override
  public void setGraphBuilder(@NotNull GraphBuilder<N, E> builder) {
    super.setGraphBuilder(builder);
    addGraph2DSelectionListener(builder);
  }

  /**
   * Each call adds a new listener, and with it a new custom updater, to the builder.
   */
  protected void addGraph2DSelectionListener(@NotNull GraphBuilder<N, E> builder) {
    builder.getGraph().addGraph2DSelectionListener(new MyGraph2DSelectionListener(builder));
  }

  public boolean isFilterDependenciesMode() {
    return myFilterDependenciesMode;
  }

  public void setFilterDependenciesMode(final boolean filterDependenciesMode) {
    myFilterDependenciesMode = filterDependenciesMode;
    // A reload with relayout rebuilds the graph from the model; if filter mode is on, the custom
    // updater then filters it again.
    getGraphBuilder().queryGraphUpdate().withDataReload().withRelayout().run();
  }

  /**
   * This is an action that should be called after initialization {@link com.intellij.openapi.graph.builder.GraphBuilder},
   * setting nodes comparator, styleConfigurator and e.t.c. The ideal place is {@link CustomGraphUpdater#update}
   */
  public static <N, E> void filterSelectedNodesDependencies(GraphBuilder<N, E> builder, boolean updateGraph) {
    final List<N> selectedModelNodes = GraphSelectionService.getInstance().getSelectedModelNodes(builder);
    // With nothing selected, the graph is left unchanged.
    if (selectedModelNodes.isEmpty()) return;
    if (updateGraph) {
      // Selection events pass true, so filtering follows a reload and relayout of the graph.
      builder.queryGraphUpdate().withDataReload().withRelayout().run();
    }
    final Set<E> dependencies = new HashSet<>();
    GraphDataModel<N, E> graphDataModel = builder.getGraphDataModel();
    // Collects every edge whose source or target is a selected node; e.g. selected A with edges
    // A→B, C→A, B→C gives {A→B, C→A}.
    for (N node : selectedModelNodes) {
      for (E edge : builder.getEdgeObjects()) {
        if (node.equals(graphDataModel.getSourceNode(edge)) || node.equals(graphDataModel.getTargetNode(edge))) {
          dependencies.add(edge);
        }
      }
    }
    builder.getActionExecutor().runGraphActionAsync(() -> {
      // Edges and nodes are copied to arrays first because removals modify the builder's
      // collections during the loop.
      for (Object edge : ArrayUtil.toObjectArray(builder.getEdgeObjects())) {
        if (!dependencies.contains(edge)) builder.removeEdge((E)edge);
      }
      // A node survives if it is selected or is an end of a kept edge; continuing the example, A,
      // B and C stay, edge B→C is removed, and an unconnected node D is removed.
      for (Object node : ArrayUtil.toObjectArray(builder.getNodeObjects())) {
        if (!selectedModelNodes.contains(node)) {
          boolean shouldRemove = true;
          for (E dep : dependencies) {
            if (node.equals(graphDataModel.getSourceNode(dep)) ||
                node.equals(graphDataModel.getTargetNode(dep))) {
              shouldRemove = false;
              break;
            }
          }
          if (shouldRemove) {
            builder.removeNode((N)node);
          }
        }
      }
    });
    // Lays out the graph and fits the view to its content after the removal action is queued.
    GraphLayoutService.getInstance().queryLayout(builder).run();
    builder.getView().fitContent();
  }

  /**
   * Reacts to node selection, and through its custom updater to every graph update, while filter
   * mode is on.
   */
  private class MyGraph2DSelectionListener implements Graph2DSelectionListener {

    private final @NotNull GraphBuilder<N, E> myBuilder;

    MyGraph2DSelectionListener(@NotNull GraphBuilder<N, E> builder) {
      myBuilder = builder;
      myBuilder.addCustomUpdater(new CustomGraphUpdater() {
        @Override
        public void update(@NotNull Graph2D graph, @NotNull Graph2DView view, @NotNull Collection<?> nodesForSizeUpdate) {
          // Passes false: the updater already runs inside a graph update, so requesting another
          // reload would trigger this updater again.
          if (isFilterDependenciesMode()) {
            updateDependencies(false);
          }
        }
      });
    }

    protected void updateDependencies(boolean updateGraph) {
      // Deferred to a later event-dispatch cycle instead of running inside the current event or
      // update.
      ApplicationManager.getApplication().invokeLater(() -> filterSelectedNodesDependencies(myBuilder, updateGraph));
    }

    @Override
    public void onGraph2DSelectionEvent(@NotNull Graph2DSelectionEvent e) {
      // Edge-only selection changes are ignored.
      if (isFilterDependenciesMode() && e.isNodeSelection()) {
        updateDependencies(true);
      }
    }
  }
}
