/*
 * Configures the base layout action to use the plain organic layouter from the shared layout
 * service, gives it a localized name, and turns off bridge preference. The only differences from
 * the edge-bundled variant are the layouter and the message key.
 */
package com.intellij.openapi.graph.builder.actions.layout.nets;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class OrganicLayouterAction extends AbstractLayoutAction {
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?, ?> builder) {
    return GraphLayoutService.getInstance().getOrganicLayouter();
  }

  @Override
  protected String getLayoutName() {
    return GraphBundle.message("organic.layout");
  }

  @Override
  protected boolean areBridgesPreferred() {
    return false;
  }
}
