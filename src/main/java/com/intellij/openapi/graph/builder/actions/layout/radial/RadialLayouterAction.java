/*
 * Runs the radial layouter from GraphLayoutService as a layout action, with the name read from
 * GraphBundle and a constant false bridge preference.
 */
package com.intellij.openapi.graph.builder.actions.layout.radial;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class RadialLayouterAction extends AbstractLayoutAction {
  /**
   * The project and builder parameters are not read, so any graph gets the same service call.
   */
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?,?> builder) {
    return GraphLayoutService.getInstance().getRadialLayouter();
  }

  /**
   * The text comes from the resource key, so renaming the key means changing the bundle too.
   */
  @Override
  protected String getLayoutName() {
    return GraphBundle.message("radial.layout");
  }

  @Override
  protected boolean areBridgesPreferred() {
    return false;
  }
}
