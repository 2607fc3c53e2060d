/*
 * Binds a toggle action to the grid mode of the graph's current view. The checked state is read
 * from that view, and changing it writes the new mode back to the view and redraws it. The action
 * is offered only when a graph builder is present and that builder is not a local view builder.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.components.BaseGraphStructureViewBuilder;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class SnapToGridAction extends AbstractGraphToggleAction {
  @Override
  public void update(@NotNull final AnActionEvent e) {
    // The base update runs first so that the enabled-and-visible decision made below overrides
    // whatever presentation it set.
    super.update(e);
    final GraphBuilder<?, ?> builder = getBuilder(e);
    e.getPresentation().setEnabledAndVisible(builder != null && !BaseGraphStructureViewBuilder.isLocalViewBuilder(builder));
  }

  @Override
  protected boolean isSelected(@NotNull final Graph2D graph, @NotNull final Project project, @NotNull final AnActionEvent event) {
    // The current view is assumed to be a Graph2DView, and the cast throws if it is some other
    // view type.
    return ((Graph2DView)graph.getCurrentView()).getGridMode();
  }

  @NotNull
  @Override
  public ActionUpdateThread getActionUpdateThread() {
    // Presentation updates for this action run on a background thread rather than the event
    // dispatch thread.
    return ActionUpdateThread.BGT;
  }

  @Override
  protected void setSelected(@NotNull final Graph2D graph,
                             final boolean state,
                             @NotNull final Project project,
                             @NotNull final AnActionEvent e) {
    final Graph2DView currentView = (Graph2DView)graph.getCurrentView();
    currentView.setGridMode(state);
    // Redraws the view so the new grid mode shows at once rather than on the next repaint.
    currentView.updateView();
  }
}
