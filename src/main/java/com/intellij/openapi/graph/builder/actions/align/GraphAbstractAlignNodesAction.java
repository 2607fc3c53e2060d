/*
 * Aligns or distributes the selected nodes as one undoable, positions-only change. A subclass
 * chooses the axis, the alignment mode and the undo name. After the nodes move, edges are
 * re-routed by the router that matches the current layouter, and the views are refreshed. The
 * action is shown only when enough nodes are selected for the chosen mode.
 */
package com.intellij.openapi.graph.builder.actions.align;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.actions.AbstractGraphAction;
import com.intellij.openapi.graph.layout.LayoutTool;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.services.GraphUndoService;
import com.intellij.openapi.graph.view.Graph2D;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public abstract class GraphAbstractAlignNodesAction extends AbstractGraphAction {

  @Override
  protected void actionPerformed(@NotNull final AnActionEvent e, @NotNull final Graph2D graph) {
    final GraphBuilder graphBuilder = getBuilder(e);
    // Without a builder there is no undo context, so the action does nothing.
    if (graphBuilder == null) return;
    // The selection is copied into a node list before the undoable block runs, so the alignment
    // works on the nodes that were selected when the action was invoked.
    final NodeList nodeList = GraphManager.getGraphManager().createNodeList(graph.selectedNodes());
    GraphUndoService.getInstance().performPositionsOnlyChangingAction(graphBuilder, getActionName(), () -> {
      LayoutTool.Statics.alignNodeLayouts(graph, nodeList, null, doAlignVertically(), getAlignmentMode());

      // re-route edges with the router matching the current layouter
      @SuppressWarnings(value = "unchecked") final Layouter layouter = graphBuilder.getGraphPresentationModel().getSettings().getCurrentLayouter();
      final Layouter edgeRouter = GraphLayoutService.getInstance().getEdgeRouterForLayouter(layouter);
      // Some layouters have no matching edge router; in that case the edges keep their old paths
      // after the nodes move.
      if (edgeRouter != null) {
        GraphLayoutService.getInstance()
          .queryLayout(graphBuilder)
          .withLayouter(edgeRouter)
          .withFitContent(GraphLayoutService.GraphLayoutQueryParams.FitContentOption.NEVER)
          .run();
      }
    });

    graph.updateViews();
  }

  @Nls
  protected abstract String getActionName();

  protected abstract boolean doAlignVertically();

  protected abstract byte getAlignmentMode();

  @Override
  protected void update(@NotNull final AnActionEvent e, @NotNull final Graph2D graph) {
    // Distributing needs at least 3 nodes, while aligning needs 2; for example, 2 selected nodes
    // hide the distribute variant but still show the align variants.
    final int minNodes = getAlignmentMode() == LayoutTool.ALIGN_NODES_DISTRIBUTED ? 3 : 2;
    e.getPresentation().setEnabledAndVisible(graph.selectedNodes().size() >= minNodes);
  }
}
