/*
 * Base for on/off actions on the graph of the builder in the event's data, with subclasses
 * supplying the state through isSelected and setSelected. update shows the action only when a
 * builder is present, then asks the subclass for enablement, optional text and the current state.
 * actionPerformed negates the state it reads, writes it back, and marks the presentation to match.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Toggleable;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.NlsActions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An on/off action on the graph of the builder the event's data holds; pressing it flips the state.
 */
public abstract class AbstractGraphToggleAction extends AnAction implements Toggleable {

  @Override
  public void actionPerformed(@NotNull AnActionEvent e) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    if (builder == null) return;
    // The new state comes from the subclass's current answer rather than from the presentation, so
    // it stays correct even if the presentation is out of date.
    final boolean state = !isSelected(builder.getGraph(), builder.getProject(), e);
    setSelected(builder.getGraph(), state, builder.getProject(), e);
    Toggleable.setSelected(e.getPresentation(), state);
  }

  @Override
  public void update(@NotNull AnActionEvent e) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    e.getPresentation().setEnabledAndVisible(builder != null);
    if (builder == null) return;
    final Graph2D graph = builder.getGraph();
    e.getPresentation().setEnabled(isEnabled(graph, builder.getProject(), e));
    final String text = getText(graph);
    // A null text keeps whatever text the presentation already has.
    if (text != null) e.getPresentation().setText(text);
    Toggleable.setSelected(e.getPresentation(), isSelected(graph, builder.getProject(), e));
  }

  protected abstract boolean isSelected(@NotNull Graph2D graph, @NotNull Project project, @NotNull AnActionEvent event);

  protected abstract void setSelected(@NotNull Graph2D graph, boolean state, @NotNull Project project, @NotNull AnActionEvent e);

  protected boolean isEnabled(@NotNull Graph2D graph, @NotNull Project project, @NotNull AnActionEvent event) {
    return true;
  }

  protected @Nullable @NlsActions.ActionText String getText(@NotNull Graph2D graph) {
    return null;
  }

  /**
   * Delegates so both base classes read the builder from the same data key.
   */
  public static @Nullable GraphBuilder<?, ?> getBuilder(@NotNull AnActionEvent e) {
    return AbstractGraphAction.getBuilder(e);
  }
}
