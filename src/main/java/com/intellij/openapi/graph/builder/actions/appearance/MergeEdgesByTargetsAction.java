/*
 * Toggles merging of edges that share a target node. It follows the same steps as the
 * source-merging action, but works on the by-targets flag. Undo and redo restore the matching flag
 * value before the runnable from the undo service runs.
 */
package com.intellij.openapi.graph.builder.actions.appearance;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.AbstractGraphViewSettingsAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.services.GraphUndoService;
import com.intellij.openapi.graph.settings.GraphSettings;

import org.jetbrains.annotations.NotNull;

public final class MergeEdgesByTargetsAction extends AbstractGraphViewSettingsAction {

  @Override
  protected boolean isSelected(@NotNull final GraphSettings viewSettings, @NotNull final AnActionEvent event) {
    return viewSettings.isMergeEdgeByTargets();
  }

  @Override
  protected void setSelected(@NotNull final GraphSettings viewSettings, final boolean state, @NotNull final AnActionEvent e) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    // Without a builder there is no undo context, so the setting is left unchanged.
    if (builder == null) return;
    GraphUndoService.getInstance()
      .performPositionsOnlyChangingAction(
        builder, GraphBundle.message("action.Graph.MergeEdgesByTargets.text"),
        () -> {
          // The flag is set before the layout query so that the relayout sees the new merge
          // setting.
          viewSettings.setMergeEdgeByTargets(state);

          @SuppressWarnings(value = "unchecked") final Layouter layouter = builder.getGraphPresentationModel().getSettings().getCurrentLayouter();
          // The animated relayout runs only for layouters that support edge merging.
          if (GraphLayoutService.getInstance().doesSupportEdgeMerging(layouter)) {
            GraphLayoutService.getInstance().queryLayout(builder).animated().run();
          }
        },
        (r) -> {
          // On undo, the flag is set back to its previous value before the supplied runnable runs.
          viewSettings.setMergeEdgeByTargets(!state);
          r.run();
        },
        (r) -> {
          // On redo, the chosen value is set again before the supplied runnable runs.
          viewSettings.setMergeEdgeByTargets(state);
          r.run();
        });
  }
}
