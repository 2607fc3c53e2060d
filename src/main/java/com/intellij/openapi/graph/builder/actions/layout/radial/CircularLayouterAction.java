/*
 * Connects the plain circular layouter to AbstractLayoutAction through three overrides: layouter,
 * display name and bridge preference.
 */
package com.intellij.openapi.graph.builder.actions.layout.radial;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class CircularLayouterAction extends AbstractLayoutAction {
  /**
   * The project and builder arguments are unused, so every graph gets whatever getCircularLayouter
   * returns at call time.
   */
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?,?> builder) {
    return GraphLayoutService.getInstance().getCircularLayouter();
  }

  /**
   * The name is looked up by key in GraphBundle, so the shown text depends on its resource file.
   */
  @Override
  protected String getLayoutName() {
    return GraphBundle.message("circular.layout");
  }

  @Override
  protected boolean areBridgesPreferred() {
    return false;
  }
}
