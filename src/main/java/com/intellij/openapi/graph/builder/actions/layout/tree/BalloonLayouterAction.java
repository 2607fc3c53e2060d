/*
 * Runs the balloon layouter from GraphLayoutService as a layout action, giving only the layouter
 * and its localized name. Without an areBridgesPreferred override, the bridge preference comes
 * from AbstractLayoutAction.
 */
package com.intellij.openapi.graph.builder.actions.layout.tree;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class BalloonLayouterAction extends AbstractLayoutAction {
  /**
   * The project and builder are not used; the layouter comes straight from the service singleton.
   */
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?,?> builder) {
    return GraphLayoutService.getInstance().getBalloonLayouter();
  }

  /**
   * The display text is read from GraphBundle under a fixed key.
   */
  @Override
  protected String getLayoutName() {
    return GraphBundle.message("balloon.layout");
  }
}
