/*
 * Runs the edge-bundled balloon layouter from GraphLayoutService as a layout action, naming it
 * through GraphBundle and switching the bridge preference off.
 */
package com.intellij.openapi.graph.builder.actions.layout.tree;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class BalloonEdgeBundledLayouterAction extends AbstractLayoutAction {
  /**
   * Both arguments are ignored, so the choice of layouter is fixed by the service method alone.
   */
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?,?> builder) {
    return GraphLayoutService.getInstance().getEdgeBundledBalloonLayouter();
  }

  @Override
  protected String getLayoutName() {
    return GraphBundle.message("balloon.edge.bundled.layout");
  }

  /**
   * Always false, replacing the base class answer for this action.
   */
  @Override
  protected boolean areBridgesPreferred() {
    return false;
  }
}
