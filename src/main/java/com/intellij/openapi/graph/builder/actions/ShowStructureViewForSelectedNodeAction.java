/*
 * Toggles the settings flag that shows a structure view for the selected node. It replaces the
 * inherited visibility rule: the action is shown and enabled only when a builder exists and is not
 * a local view builder. Unlike its siblings it does not require a BasicGraphPresentationModel.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.components.BaseGraphStructureViewBuilder;
import com.intellij.openapi.graph.settings.GraphSettings;

import org.jetbrains.annotations.NotNull;

public final class ShowStructureViewForSelectedNodeAction extends AbstractGraphViewSettingsAction {

  @Override
  public void update(@NotNull AnActionEvent e) {
    // Runs the inherited update first, then setEnabledAndVisible below overrides the visibility
    // that update set.
    super.update(e);
    final GraphBuilder builder = getBuilder(e);
    e.getPresentation()
      .setEnabledAndVisible(builder != null &&
                            !BaseGraphStructureViewBuilder.isLocalViewBuilder(builder));
  }

  protected boolean isSelected(@NotNull GraphSettings viewSettings, @NotNull AnActionEvent event) {
    return viewSettings.isShowStructureViewForSelectedNode();
  }

  protected void setSelected(@NotNull GraphSettings viewSettings, boolean state, @NotNull AnActionEvent e) {
    viewSettings.setShowStructureViewForSelectedNode(state);
  }
}
