/*
 * Toggles compact node display mode for the graph builder taken from the action event. The flag is
 * read and written through static helpers on BaseGraphStructureViewBuilder, keyed by that builder.
 * Changing it relays out the graph without reloading its data.
 */
package com.intellij.openapi.graph.builder.actions.localview;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.actions.AbstractGraphToggleAction;
import com.intellij.openapi.graph.builder.components.BaseGraphStructureViewBuilder;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public final class LocalViewCompactNodeDisplayModeAction extends AbstractGraphToggleAction {
  @Override
  public void update(@NotNull AnActionEvent e) {
    super.update(e);
    // Runs after super.update and hides the action whenever the event carries no builder.
    e.getPresentation().setVisible(getBuilder(e) != null);
  }

  @Override
  public @NotNull ActionUpdateThread getActionUpdateThread() {
    // update and isSelected run on a background thread, not the EDT.
    return ActionUpdateThread.BGT;
  }

  @Override
  protected boolean isSelected(@NotNull Graph2D graph, @NotNull Project project, @NotNull AnActionEvent event) {
    GraphBuilder<?, ?> builder = getBuilder(event);
    // With no builder the toggle reads as off.
    return builder != null && BaseGraphStructureViewBuilder.isCompactNodeDisplayModeEnabledFor(builder);
  }

  @Override
  protected void setSelected(@NotNull Graph2D graph, boolean state, @NotNull Project project, @NotNull AnActionEvent e) {
    GraphBuilder<?, ?> builder = getBuilder(e);
    if (builder != null) {
      BaseGraphStructureViewBuilder.setCompactNodeDisplayModeEnabledFor(builder, state);
      // Only the layout is redone; the data model is not reloaded.
      builder.queryGraphUpdate().withRelayout().run();
    }
  }
}
