package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.ApplyCurrentLayoutAction;
import com.intellij.openapi.graph.builder.actions.layout.RouteEdgesAction;
import com.intellij.openapi.graph.builder.actions.layout.nets.OrganicLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.orthogonal.HierarchicLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.radial.CircularLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.tree.GenericTreeLayouterAction;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An action on the graph of the builder the event's data holds; without one it is disabled and hidden.
 */
public abstract class AbstractGraphAction extends AnAction {

  @Override
  public void actionPerformed(@NotNull AnActionEvent e) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    if (builder != null) actionPerformed(e, builder.getGraph());
  }

  protected abstract void actionPerformed(@NotNull AnActionEvent e, @NotNull Graph2D graph);

  @Override
  public void update(@NotNull AnActionEvent e) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    e.getPresentation().setEnabledAndVisible(builder != null);
    if (builder != null) update(e, builder.getGraph());
  }

  protected void update(@NotNull AnActionEvent e, @NotNull Graph2D graph) {
  }

  public static @Nullable GraphBuilder<?, ?> getBuilder(@NotNull AnActionEvent e) {
    return e.getData(GraphDataKeys.GRAPH_BUILDER);
  }

  public static @Nullable Project getProject(@NotNull AnActionEvent e) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    return builder != null ? builder.getProject() : null;
  }

  protected static @NotNull Graph2DView getGraph2DView(@NotNull Graph2D graph) {
    return (Graph2DView)graph.getCurrentView();
  }

  /**
   * Zoom in and out, actual size, fit content, a layout of each family, applying the current layout and routing
   * edges.
   */
  public static @NotNull DefaultActionGroup getCommonToolbarActions() {
    final DefaultActionGroup group = new DefaultActionGroup();
    group.add(named(new ZoomAction() {
      @Override
      protected double getScale() {
        return DEFAULT_ZOOM_STEP;
      }
    }, "action.Graph.ZoomIn.text"));
    group.add(named(new ZoomAction() {
      @Override
      protected double getScale() {
        return 1 / DEFAULT_ZOOM_STEP;
      }
    }, "action.Graph.ZoomOut.text"));
    group.add(named(new ActualSizeAction(), "action.Graph.ActualSize.text"));
    group.add(named(new FitContentAction(), "action.Graph.FitContent.text"));
    group.addSeparator();
    group.add(new HierarchicLayouterAction());
    group.add(new OrganicLayouterAction());
    group.add(new CircularLayouterAction());
    group.add(new GenericTreeLayouterAction());
    group.add(named(new ApplyCurrentLayoutAction(), "action.Graph.ApplyCurrentLayout.text"));
    group.add(named(new RouteEdgesAction(), "action.Graph.RouteEdges.text"));
    return group;
  }

  /**
   * Actual size, fit content and applying the current layout.
   */
  public static @NotNull DefaultActionGroup getCommonPopupActions() {
    final DefaultActionGroup group = new DefaultActionGroup();
    group.add(named(new ActualSizeAction(), "action.Graph.ActualSize.text"));
    group.add(named(new FitContentAction(), "action.Graph.FitContent.text"));
    group.add(named(new ApplyCurrentLayoutAction(), "action.Graph.ApplyCurrentLayout.text"));
    return group;
  }

  private static AnAction named(AnAction action, String key) {
    action.getTemplatePresentation().setText(GraphBundle.message(key));
    return action;
  }
}
