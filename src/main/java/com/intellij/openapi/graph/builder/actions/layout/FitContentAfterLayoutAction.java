/*
 * Binds a toggle action to the fit-content-after-layout flag held in the settings of the
 * presentation model of the graph builder found from the action event. Reading and writing both go
 * through that same settings object, so the checked state mirrors the stored flag.
 */
package com.intellij.openapi.graph.builder.actions.layout;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.actions.AbstractGraphToggleAction;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

/**
 * Toggles whether the graph content is fitted to the view after a layout is applied.
 */
public class FitContentAfterLayoutAction extends AbstractGraphToggleAction {
  @Override
  protected boolean isSelected(@NotNull Graph2D graph, @NotNull Project project, @NotNull final AnActionEvent event) {
    final GraphBuilder builder = getBuilder(event);
    // If no builder can be resolved from the event, the toggle reports unselected instead of
    // failing.
    if (builder == null) return false;
    return builder.getGraphPresentationModel().getSettings().isFitContentAfterLayout();
  }

  @Override
  protected void setSelected(@NotNull Graph2D graph, final boolean state, @NotNull Project project, @NotNull final AnActionEvent e) {
    final GraphBuilder builder = getBuilder(e);
    // Without a builder there is no settings object to write to, so the click is silently dropped.
    if (builder == null) return;
    builder.getGraphPresentationModel().getSettings().setFitContentAfterLayout(state);
  }

  @Override
  public @NotNull ActionUpdateThread getActionUpdateThread() {
    // Asks the platform to run update checks on a background thread instead of the UI thread.
    return ActionUpdateThread.BGT;
  }
}
