/*
 * Toggles merging of edges that share a source node. The change is made inside an undoable,
 * positions-only action. Undo and redo set the flag to the matching value and then run the
 * runnable that the undo service passes in.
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

public final class MergeEdgesBySourcesAction extends AbstractGraphViewSettingsAction {

  @Override
  protected boolean isSelected(@NotNull final GraphSettings viewSettings, @NotNull final AnActionEvent event) {
    return viewSettings.isMergeEdgeBySources();
  }

  @Override
  protected void setSelected(@NotNull final GraphSettings viewSettings, final boolean state, @NotNull final AnActionEvent e) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    // Without a builder there is no undo context, so the setting is left unchanged.
    if (builder == null) return;
    GraphUndoService.getInstance()
      .performPositionsOnlyChangingAction(
        builder, GraphBundle.message("action.Graph.MergeEdgesBySources.text"),
        () -> {
          // The flag is set before the layout query so that the relayout uses the new merge
          // setting.
          viewSettings.setMergeEdgeBySources(state);

          @SuppressWarnings(value="unchecked")
          final Layouter layouter = builder.getGraphPresentationModel().getSettings().getCurrentLayouter();
          // A relayout runs only for layouters that support edge merging; for any other layouter,
          // only the setting changes.
          if (GraphLayoutService.getInstance().doesSupportEdgeMerging(layouter)) {
            GraphLayoutService.getInstance().queryLayout(builder).animated().run();
          }
        },
        (r) -> {
          // On undo, the flag goes back to its previous value before the supplied runnable runs.
          viewSettings.setMergeEdgeBySources(!state);
          r.run();
        },
        (r) -> {
          // On redo, the new value is set again before the supplied runnable runs.
          viewSettings.setMergeEdgeBySources(state);
          r.run();
        });
  }
}
