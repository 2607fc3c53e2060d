/*
 * Runs the family-tree layouter from GraphLayoutService as a layout action with a localized name.
 * The bridge preference is inherited from AbstractLayoutAction because this class does not
 * override it.
 */
package com.intellij.openapi.graph.builder.actions.layout.tree;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class FamilyTreeLayouterAction extends AbstractLayoutAction {
  /**
   * Neither parameter is read, so every project and graph gets the same service call.
   */
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?,?> builder) {
    return GraphLayoutService.getInstance().getFamilyTreeLayouter();
  }

  /**
   * The shown name depends on the GraphBundle resource for this key.
   */
  @Override
  protected String getLayoutName() {
    return GraphBundle.message("family.tree.layout");
  }
}
