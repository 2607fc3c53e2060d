/*
 * Supplies the base layout action with the edge-bundled organic layouter from the shared layout
 * service and a localized display name. It also opts out of bridge preference, like the other
 * layout actions in this package.
 */
package com.intellij.openapi.graph.builder.actions.layout.nets;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class OrganicEdgeBundledLayouterAction extends AbstractLayoutAction {
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?, ?> builder) {
    // The layouter comes from the shared service whatever project or builder is passed in.
    return GraphLayoutService.getInstance().getEdgeBundledOrganicLayouter();
  }

  @Override
  protected String getLayoutName() {
    return GraphBundle.message("organic.edge.bundled.layout");
  }

  @Override
  protected boolean areBridgesPreferred() {
    return false;
  }
}
