/*
 * Base for actions that work on the graph of the builder found in the event's data under
 * GraphDataKeys.GRAPH_BUILDER. actionPerformed and update look the builder up on each call and
 * pass its graph to the subclass hooks, so a hook is only reached when a builder is present. The
 * static helpers also assemble the shared toolbar and popup action groups, take each action's text
 * from GraphBundle message keys, and nest the layout and settings actions in popup submenus.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.appearance.MergeEdgesBySourcesAction;
import com.intellij.openapi.graph.builder.actions.appearance.MergeEdgesByTargetsAction;
import com.intellij.openapi.graph.builder.actions.appearance.ShowHideBridgesAction;
import com.intellij.openapi.graph.builder.actions.layout.ApplyCurrentLayoutAction;
import com.intellij.openapi.graph.builder.actions.layout.FitContentAfterLayoutAction;
import com.intellij.openapi.graph.builder.actions.layout.RouteEdgesAction;
import com.intellij.openapi.graph.builder.actions.layout.nets.OrganicEdgeBundledLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.nets.OrganicLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.nets.RandomLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.orthogonal.ChannelLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.orthogonal.CompactOrthogonalLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.orthogonal.HierarchicGroupLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.orthogonal.HierarchicLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.orthogonal.OrthogonalGroupLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.radial.CircularEdgeBundledLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.radial.CircularLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.radial.RadialEdgeBundledLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.radial.RadialLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.radial.SingleCycleLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.tree.BalloonEdgeBundledLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.tree.BalloonLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.tree.FamilyTreeLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.tree.GenericTreeLayouterAction;
import com.intellij.openapi.graph.builder.actions.layout.tree.HVTreeLayouterAction;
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
    // The builder is looked up again here rather than remembered from update, so the action works
    // on whatever graph the current context holds; with none it returns without doing anything.
    final GraphBuilder<?, ?> builder = getBuilder(e);
    if (builder != null) actionPerformed(e, builder.getGraph());
  }

  /**
   * Called only when a builder is present, and graph is that builder's graph.
   */
  protected abstract void actionPerformed(@NotNull AnActionEvent e, @NotNull Graph2D graph);

  @Override
  public void update(@NotNull AnActionEvent e) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    // Enablement and visibility are set together from the builder's presence before the subclass
    // hook runs, so the hook can narrow the state afterwards, for example by disabling the action.
    e.getPresentation().setEnabledAndVisible(builder != null);
    if (builder != null) update(e, builder.getGraph());
  }

  /**
   * Does nothing by default; an override adjusts a presentation that has already been made visible
   * and enabled.
   */
  protected void update(@NotNull AnActionEvent e, @NotNull Graph2D graph) {
  }

  /**
   * Null when the event's data context has no builder under GRAPH_BUILDER;
   * AbstractGraphToggleAction reuses this same lookup.
   */
  public static @Nullable GraphBuilder<?, ?> getBuilder(@NotNull AnActionEvent e) {
    return e.getData(GraphDataKeys.GRAPH_BUILDER);
  }

  /**
   * Reaches the project through the builder, so an action needs no separate project lookup.
   */
  public static @Nullable Project getProject(@NotNull AnActionEvent e) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    return builder != null ? builder.getProject() : null;
  }

  /**
   * Precondition: the graph's current view must be a Graph2DView, or this cast throws
   * ClassCastException.
   */
  protected static @NotNull Graph2DView getGraph2DView(@NotNull Graph2D graph) {
    return (Graph2DView)graph.getCurrentView();
  }

  /**
   * Zoom in and out and the common popup actions.
   */
  public static @NotNull DefaultActionGroup getCommonToolbarActions() {
    // A new group is built on each call, so a caller can add to it without affecting any other
    // caller's group.
    final DefaultActionGroup group = new DefaultActionGroup();
    // Zoom in scales by DEFAULT_ZOOM_STEP and zoom out by its reciprocal; if the step were 2, zoom
    // out would scale by 0.5, so one of each cancels out.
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
    // The whole popup set is nested after the two zoom actions, so the toolbar also carries
    // everything getCommonPopupActions builds.
    group.add(getCommonPopupActions());
    return group;
  }

  /**
   * Actual size, fit content, delete, the layouts with applying the current layout and routing edges, the settings
   * toggles.
   */
  public static @NotNull DefaultActionGroup getCommonPopupActions() {
    final DefaultActionGroup group = new DefaultActionGroup();
    group.add(named(new ActualSizeAction(), "action.Graph.ActualSize.text"));
    group.add(named(new FitContentAction(), "action.Graph.FitContent.text"));
    // Added without named, so this action keeps its own template text.
    group.add(new DeleteSelectionAction());
    group.addSeparator();
    // The null between the layouter actions and the last two entries makes popup insert a
    // separator, which splits the individual layouts from applying the current layout and routing
    // edges.
    group.add(popup("action.Graph.Layouts.text", new HierarchicLayouterAction(), new HierarchicGroupLayouterAction(),
                    new CompactOrthogonalLayouterAction(), new OrthogonalGroupLayouterAction(), new ChannelLayouterAction(),
                    new OrganicLayouterAction(), new OrganicEdgeBundledLayouterAction(), new RandomLayouterAction(),
                    new CircularLayouterAction(), new CircularEdgeBundledLayouterAction(), new RadialLayouterAction(),
                    new RadialEdgeBundledLayouterAction(), new SingleCycleLayouterAction(), new GenericTreeLayouterAction(),
                    new HVTreeLayouterAction(), new BalloonLayouterAction(), new BalloonEdgeBundledLayouterAction(),
                    new FamilyTreeLayouterAction(), null,
                    named(new ApplyCurrentLayoutAction(), "action.Graph.ApplyCurrentLayout.text"),
                    named(new RouteEdgesAction(), "action.Graph.RouteEdges.text")));
    // Every settings entry goes through named, so each one shows the GraphBundle text for its key
    // in place of its default text.
    group.add(popup("action.Graph.Settings.text", named(new ShowHideGridAction(), "action.Graph.ShowGrid.text"),
                    named(new SnapToGridAction(), "action.Graph.SnapToGrid.text"),
                    named(new ShowEdgeLabels(), "action.Graph.ShowEdgeLabels.text"),
                    named(new ShowHideBridgesAction(), "action.Graph.ShowBridges.text"),
                    named(new MergeEdgesBySourcesAction(), "action.Graph.MergeEdgesBySources.text"),
                    named(new MergeEdgesByTargetsAction(), "action.Graph.MergeEdgesByTargets.text"),
                    named(new FitContentAfterLayoutAction(), "action.Graph.FitContentAfterLayout.text"),
                    named(new ShowStructureViewForSelectedNodeAction(), "action.Graph.ShowStructureViewForSelectedNode.text"),
                    named(new SelectionNodeModeAction(), "action.Graph.SelectionNodeMode.text")));
    return group;
  }

  /** A popup group of the actions (null: a separator). */
  private static DefaultActionGroup popup(String key, AnAction... actions) {
    // The true argument makes the group a popup, so it appears as a submenu titled with the
    // localized message for the key.
    final DefaultActionGroup group = new DefaultActionGroup(GraphBundle.message(key), true);
    for (AnAction action : actions) {
      if (action == null) group.addSeparator();
      else group.add(action);
    }
    return group;
  }

  private static AnAction named(AnAction action, String key) {
    // Sets the text on the template presentation, the default wherever the action is shown, and
    // returns the same action so the call can be nested inside add.
    action.getTemplatePresentation().setText(GraphBundle.message(key));
    return action;
  }
}
