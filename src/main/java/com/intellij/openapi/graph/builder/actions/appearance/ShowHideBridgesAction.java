/*
 * Binds a toggle action to the show-bridges flag in the graph settings.
 */
package com.intellij.openapi.graph.builder.actions.appearance;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.actions.AbstractGraphViewSettingsAction;
import com.intellij.openapi.graph.settings.GraphSettings;

import org.jetbrains.annotations.NotNull;

public final class ShowHideBridgesAction extends AbstractGraphViewSettingsAction {

  @Override
  protected boolean isSelected(@NotNull final GraphSettings viewSettings, @NotNull final AnActionEvent event) {
    return viewSettings.isShowBridges();
  }

  @Override
  protected void setSelected(@NotNull final GraphSettings viewSettings, final boolean state, @NotNull final AnActionEvent e) {
    // The flag is written directly, with no undo action and no relayout, unlike the edge-merging
    // toggles.
    viewSettings.setShowBridges(state);
  }
}
