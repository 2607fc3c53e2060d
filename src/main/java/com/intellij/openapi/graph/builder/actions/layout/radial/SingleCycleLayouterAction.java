/*
 * Runs the single-cycle layouter from GraphLayoutService as a layout action, with its localized
 * name and a false bridge preference.
 */
package com.intellij.openapi.graph.builder.actions.layout.radial;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class SingleCycleLayouterAction extends AbstractLayoutAction {
  /**
   * The result depends only on GraphLayoutService, not on the project or on the builder's graph.
   */
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?,?> builder) {
    return GraphLayoutService.getInstance().getSingleCycleLayouter();
  }

  @Override
  protected String getLayoutName() {
    return GraphBundle.message("single.cycle.layout");
  }

  /**
   * Hard-coded false; unlike some tree actions, this class does not fall back to the inherited
   * bridge preference.
   */
  @Override
  protected boolean areBridgesPreferred() {
    return false;
  }
}
