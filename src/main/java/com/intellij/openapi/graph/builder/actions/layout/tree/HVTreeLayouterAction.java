/*
 * Runs the HV tree layouter from GraphLayoutService as a layout action with a localized name. The
 * bridge preference is inherited from AbstractLayoutAction because this class does not override
 * it.
 */
package com.intellij.openapi.graph.builder.actions.layout.tree;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class HVTreeLayouterAction extends AbstractLayoutAction {
  /**
   * Both arguments are unused, so the result depends only on the service method.
   */
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?,?> builder) {
    return GraphLayoutService.getInstance().getHVTreeLayouter();
  }

  /**
   * The label is looked up in GraphBundle by this fixed key.
   */
  @Override
  protected String getLayoutName() {
    return GraphBundle.message("hv.tree.layout");
  }
}
