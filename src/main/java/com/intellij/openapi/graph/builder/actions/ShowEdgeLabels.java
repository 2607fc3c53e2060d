/*
 * Toggle bound to the edge-label flag of the graph settings; AbstractGraphViewSettingsAction
 * supplies settings lookup, visibility and the graph update after a change.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.settings.GraphSettings;

import org.jetbrains.annotations.NotNull;

public final class ShowEdgeLabels extends AbstractGraphViewSettingsAction {
  protected boolean isSelected(@NotNull GraphSettings viewSettings, @NotNull AnActionEvent event) {
    return viewSettings.isShowEdgeLabels();
  }

  protected void setSelected(@NotNull  GraphSettings viewSettings, boolean state, @NotNull AnActionEvent e) {
    viewSettings.setShowEdgeLabels(state);
  }
}
