/*
 * Hooks the hierarchic layouter from the shared layout service into the base layout action and
 * labels it with the localized text for the compact hierarchic key. Bridge preference is inherited
 * from the base class unchanged.
 */
package com.intellij.openapi.graph.builder.actions.layout.orthogonal;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class HierarchicLayouterAction extends AbstractLayoutAction {
  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?, ?> builder) {
    // The layouter does not depend on the project or builder passed in; it is fetched from the
    // shared service each time.
    return GraphLayoutService.getInstance().getHierarchicLayouter();
  }

  @Override
  protected String getLayoutName() {
    return GraphBundle.message("hierarchic.compact.layout");
  }
}
