/*
 * Runs the edge-bundled circular layouter from GraphLayoutService as a layout action, and gives it
 * a localized name and a fixed false bridge preference.
 */
package com.intellij.openapi.graph.builder.actions.layout.radial;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class CircularEdgeBundledLayouterAction extends AbstractLayoutAction {
  /**
   * Ignores the project and the builder, so the layouter comes only from the shared
   * GraphLayoutService instance.
   */
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?,?> builder) {
    return GraphLayoutService.getInstance().getEdgeBundledCircularLayouter();
  }

  @Override
  protected String getLayoutName() {
    return GraphBundle.message("circular.edge.bundled.layout");
  }

  /**
   * Always answers false, for any graph.
   */
  @Override
  protected boolean areBridgesPreferred() {
    return false;
  }
}
