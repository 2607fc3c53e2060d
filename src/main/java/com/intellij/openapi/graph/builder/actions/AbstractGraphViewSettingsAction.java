/*
 * Toggle actions whose checked state mirrors one flag in the presentation model's settings.
 * Subclasses supply only the settings-level isSelected/setSelected pair. This base takes the
 * builder from the event and shows the action only for a BasicGraphPresentationModel. After a flag
 * is written, it schedules an asynchronous graph update.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.components.BasicGraphPresentationModel;
import com.intellij.openapi.graph.settings.GraphSettings;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractGraphViewSettingsAction extends AbstractGraphToggleAction {
  public void update(@NotNull AnActionEvent e) {
    super.update(e);
    //noinspection TooBroadScope
    GraphBuilder builder = getBuilder(e);
    // Hidden, not merely disabled, when the event has no builder or the model is another kind.
    e.getPresentation().setVisible(builder != null && builder.getGraphPresentationModel() instanceof BasicGraphPresentationModel);
  }

  protected boolean isSelected(@NotNull Graph2D graph, @NotNull Project project, @NotNull AnActionEvent event) {
    GraphBuilder builder = getBuilder(event);
    // With no builder the toggle reads as unchecked.
    return builder != null && isSelected(builder.getGraphPresentationModel().getSettings(), event);
  }

  protected abstract boolean isSelected(@NotNull GraphSettings viewSettings, @NotNull AnActionEvent event);

  @NotNull
  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.BGT;
  }

  protected void setSelected(@NotNull Graph2D graph, boolean state, @NotNull Project project, @NotNull AnActionEvent e) {
    //noinspection TooBroadScope
    GraphBuilder builder = getBuilder(e);
    if (builder != null) {
      setSelected(builder.getGraphPresentationModel().getSettings(), state, e);
      // The update query is queued only after the flag is written, so it runs against the new
      // setting; with no builder nothing is written or queued.
      builder.getActionExecutor().runGraphActionAsync(() -> builder.queryGraphUpdate().run());
    }
  }

  protected abstract void setSelected(@NotNull GraphSettings viewSettings, boolean state, @NotNull AnActionEvent e);
}
