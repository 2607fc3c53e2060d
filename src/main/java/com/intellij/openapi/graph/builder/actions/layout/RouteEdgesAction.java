/*
 * Reruns the current-layout action in an edge-routing-only form. The inherited flow stays the
 * same, but the layouter is replaced by the edge router that the layout service pairs with the
 * layouter currently chosen in the graph settings.
 */
package com.intellij.openapi.graph.builder.actions.layout;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.settings.GraphSettings;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RouteEdgesAction extends ApplyCurrentLayoutAction {
  @Override
  protected @Nls String getActionName() {
    return GraphBundle.message("action.Graph.RouteEdges.text");
  }

  @Override
  protected @Nullable Layouter getLayouter(final @NotNull GraphBuilder<?, ?> builder) {
    final GraphSettings settings = builder.getGraphPresentationModel().getSettings();
    // The router is looked up again on each call, so if the current layouter in the settings
    // changes, the next run uses the matching router.
    return GraphLayoutService.getInstance().getEdgeRouterForLayouter(settings.getCurrentLayouter());
  }
}
