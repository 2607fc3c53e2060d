/*
 * Toggle bound to the grid flag of the graph settings; reading, visibility and the follow-up graph
 * update come from AbstractGraphViewSettingsAction.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.settings.GraphSettings;

import org.jetbrains.annotations.NotNull;

public final class ShowHideGridAction extends AbstractGraphViewSettingsAction {
  protected boolean isSelected(@NotNull GraphSettings viewSettings, @NotNull AnActionEvent event) {
    return viewSettings.isShowGrid();
  }

  protected void setSelected(@NotNull GraphSettings viewSettings, boolean state, @NotNull AnActionEvent e) {
    viewSettings.setShowGrid(state);
  }
}
