/*
 * Toggles the filter-dependencies mode of a SelectionDependenciesPresentationModel. update,
 * isSelected and setSelected each fetch the builder from the event and check the model type, since
 * only that model carries the flag. The action is therefore shown and enabled only for that model,
 * reads as unchecked otherwise, and ignores set requests for other models. Unlike the settings
 * toggles, no graph update is queued after the flag changes.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphPresentationModel;
import com.intellij.openapi.graph.builder.components.SelectionDependenciesPresentationModel;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

final class SelectionNodeModeAction extends AbstractGraphToggleAction {
  public void update(@NotNull AnActionEvent e) {
    super.update(e);
    GraphBuilder builder = getBuilder(e);
    Presentation p = e.getPresentation();
    // A null builder yields null and null instanceof is false, so this one test covers both a
    // missing builder and another model kind.
    boolean v = (builder == null ? null : builder.getGraphPresentationModel()) instanceof SelectionDependenciesPresentationModel;
    p.setEnabledAndVisible(v);
  }

  protected boolean isSelected(@NotNull Graph2D graph, @NotNull Project project, @NotNull AnActionEvent event) {
    GraphBuilder builder = getBuilder(event);
    if (builder != null) {
      GraphPresentationModel model = builder.getGraphPresentationModel();
      if (model instanceof SelectionDependenciesPresentationModel) {
        return ((SelectionDependenciesPresentationModel)model).isFilterDependenciesMode();
      }
    }
    return false;
  }

  @NotNull
  public ActionUpdateThread getActionUpdateThread() {
    // update only reads the builder and the model type, so it can run on a background thread.
    return ActionUpdateThread.BGT;
  }

  protected void setSelected(@NotNull Graph2D graph, boolean state, @NotNull Project project, @NotNull AnActionEvent e) {
    //noinspection TooBroadScope
    GraphBuilder builder = getBuilder(e);
    if (builder != null) {
      GraphPresentationModel model = builder.getGraphPresentationModel();
      // Other model kinds leave the request without effect, matching isSelected returning false
      // for them.
      if (model instanceof SelectionDependenciesPresentationModel) {
        ((SelectionDependenciesPresentationModel)model).setFilterDependenciesMode(state);
      }
    }
  }
}
