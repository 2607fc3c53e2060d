/*
 * Hooks the channel layouter from the shared layout service into the base layout action and labels
 * it with a localized name. Bridge preference is not overridden, so the base class decides it, and
 * the class is final, so these choices cannot be changed further.
 */
package com.intellij.openapi.graph.builder.actions.layout.orthogonal;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public final class ChannelLayouterAction extends AbstractLayoutAction {
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?, ?> builder) {
    // The layouter is chosen without looking at the project or the builder.
    return GraphLayoutService.getInstance().getChannelLayouter();
  }

  @Override
  protected String getLayoutName() {
    return GraphBundle.message("channel.layout");
  }
}
