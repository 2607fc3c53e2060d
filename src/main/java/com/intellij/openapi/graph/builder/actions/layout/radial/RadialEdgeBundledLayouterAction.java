/*
 * Runs the edge-bundled radial layouter from GraphLayoutService as a layout action, with a
 * localized name and bridges turned off.
 */
package com.intellij.openapi.graph.builder.actions.layout.radial;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class RadialEdgeBundledLayouterAction extends AbstractLayoutAction {
  /**
   * Neither argument affects the result, which comes straight from the GraphLayoutService
   * singleton.
   */
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?,?> builder) {
    return GraphLayoutService.getInstance().getEdgeBundledRadialLayouter();
  }

  @Override
  protected String getLayoutName() {
    return GraphBundle.message("radial.edge.bundled.layout");
  }

  /**
   * Returns a constant false rather than inheriting the base class answer, so the preference never
   * depends on the graph.
   */
  @Override
  protected boolean areBridgesPreferred() {
    return false;
  }
}
