/*
 * Runs the generic tree layouter from GraphLayoutService as a layout action with a localized name.
 * The bridge preference comes from AbstractLayoutAction, since this class does not override it.
 */
package com.intellij.openapi.graph.builder.actions.layout.tree;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class GenericTreeLayouterAction extends AbstractLayoutAction {
  /**
   * The project and builder arguments have no effect; only the GraphLayoutService singleton
   * decides the layouter.
   */
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?,?> builder) {
    return GraphLayoutService.getInstance().getGenericTreeLayouter();
  }

  /**
   * The text comes from GraphBundle, so the visible label changes with its resource file.
   */
  @Override
  protected String getLayoutName() {
    return GraphBundle.message("generic.tree.layout");
  }


}
