/*
 * Keeps a local view's layouter in step with the layouter of its main view. A Boolean user-data
 * flag on the local view builder marks the link. setupLocalViewLayoutChangeOnModelLayoutChange
 * copies the main layouter and adds two listeners: the main-view one copies each new layouter
 * while the flag is TRUE, and the local one clears the flag once the local layouter differs from
 * the main one. Choosing this layout action sets the flag again and copies the main layouter, and
 * the base class applies it through getLayouter.
 */
package com.intellij.openapi.graph.builder.actions.localview;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.layout.AbstractLayoutAction;
import com.intellij.openapi.graph.builder.components.BaseGraphStructureViewBuilder;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.settings.GraphSettings;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;

import org.jetbrains.annotations.NotNull;

public class LocalViewSelectSameAsModelLayouterAction extends AbstractLayoutAction {
  private static final @NotNull Key<Boolean> LOCAL_VIEW_SAME_AS_MAIN_LAYOUTER_KEY = Key.create(
    "com.intellij.openapi.graph.builder.actions.localview.LocalViewSelectSameAsModelLayouterAction.LOCAL_VIEW_SAME_AS_MAIN_LAYOUTER_KEY");

  @Override
  protected boolean isSelected(@NotNull Graph2D graph, @NotNull Project project, @NotNull AnActionEvent event) {
    GraphBuilder<?, ?> builder = getBuilder(event);
    if (builder == null) {
      return false;
    }
    // The identity check against Boolean.TRUE works because putUserData(…, true) autoboxes through
    // Boolean.valueOf; an unset key (null) or false reads as unselected.
    return builder.getUserData(LOCAL_VIEW_SAME_AS_MAIN_LAYOUTER_KEY) == Boolean.TRUE;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void setSelected(@NotNull Graph2D graph, boolean state, @NotNull Project project, @NotNull AnActionEvent e) {
    GraphBuilder<?, ?> localViewBuilder = getBuilder(e);
    if (localViewBuilder == null) {
      return;
    }
    // With no main builder linked there is nothing to copy, so the action does nothing.
    GraphBuilder<?, ?> modelBuilder = BaseGraphStructureViewBuilder.getModelBuilderForLocalViewBuilder(localViewBuilder);
    if (modelBuilder == null) {
      return;
    }
    // Relinks the two views, then copies the main layouter so that both views now hold the same
    // layouter reference and the local listener's mismatch test sees no difference.
    localViewBuilder.putUserData(LOCAL_VIEW_SAME_AS_MAIN_LAYOUTER_KEY, true);
    GraphSettings mainViewSettings = modelBuilder.getGraphPresentationModel().getSettings();
    GraphSettings localViewSettings = localViewBuilder.getGraphPresentationModel().getSettings();
    localViewSettings.setCurrentLayouter(mainViewSettings.getCurrentLayouter());
    // The base class then lays out with getLayouter, which now returns the main view's layouter.
    super.setSelected(graph, state, project, e);
  }

  public static void setupLocalViewLayoutChangeOnModelLayoutChange(@NotNull GraphBuilder<?, ?> modelBuilder,
                                                                   @NotNull GraphBuilder<?, ?> localViewBuilder) {
    // The flag and the layouter copy are set up before the listeners are added, so the views start
    // out linked and equal.
    localViewBuilder.putUserData(LOCAL_VIEW_SAME_AS_MAIN_LAYOUTER_KEY, true);
    GraphSettings mainViewSettings = modelBuilder.getGraphPresentationModel().getSettings();
    GraphSettings localViewSettings = localViewBuilder.getGraphPresentationModel().getSettings();
    localViewSettings.setCurrentLayouter(mainViewSettings.getCurrentLayouter());
    mainViewSettings.addListener(modelBuilder, new GraphSettings.ChangeListener() {
      @Override
      public void settingsChanged(@NotNull GraphSettings old, @NotNull GraphSettings new_) {
        // Layouters are compared by reference; changes in the main view are ignored once the link
        // has been broken.
        if (localViewBuilder.getUserData(LOCAL_VIEW_SAME_AS_MAIN_LAYOUTER_KEY) == Boolean.TRUE &&
            old.getCurrentLayouter() != new_.getCurrentLayouter()) {
          localViewSettings.setCurrentLayouter(new_.getCurrentLayouter());
        }
      }
    });
    localViewSettings.addListener(localViewBuilder, new GraphSettings.ChangeListener() {
      @Override
      public void settingsChanged(@NotNull GraphSettings old, @NotNull GraphSettings new_) {
        // A layouter copied from the main view is the same reference, so only a layouter picked in
        // the local view itself breaks the link; matching again later does not restore the flag.
        if (new_.getCurrentLayouter() != mainViewSettings.getCurrentLayouter()) {
          localViewBuilder.putUserData(LOCAL_VIEW_SAME_AS_MAIN_LAYOUTER_KEY, false); // break the connection by selecting a different layout algorithm
        }
      }
    });
  }

  @Override
  protected Layouter getLayouter(Project project, @NotNull GraphBuilder<?, ?> localViewBuilder) {
    // Reads the local view's own current layouter, which setSelected has just set to the main one.
    return localViewBuilder.getGraphPresentationModel().getSettings().getCurrentLayouter();
  }

  @Override
  protected String getLayoutName() {
    return GraphBundle.message("local.view.same.as.main.layout");
  }
}
