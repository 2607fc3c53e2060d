/*
 * Builds a structure view for a model graph builder and wires it so the local view follows the
 * model. `setupFor` creates the view, optionally attaches data providers to its local view
 * component, and feeds model selection events to the listener the view supplies. Every model graph
 * update triggers a local graph update, and layouter changes are synchronized. Tool window state
 * changes refresh the splitter orientation.
 */
package com.intellij.openapi.graph.builder.components;

import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.actionSystem.EdtNoGetDataProvider;
import com.intellij.openapi.actionSystem.UiDataProvider;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.builder.CustomGraphUpdater;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.actions.localview.LocalViewSelectSameAsModelLayouterAction;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.openapi.wm.ex.ToolWindowManagerListener;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("UnstableApiUsage")
public final class GraphStructureViewBuilderSetup {
  /**
   * Not instantiable; all setup goes through the static method.
   */
  private GraphStructureViewBuilderSetup() {}
  public static @NotNull <N, E> BaseGraphStructureViewBuilder<N, E> setupFor(@NotNull final GraphBuilder<N, E> modelBuilder,
                                                                             @Nullable UiDataProvider localViewDataProvider) {
    final BaseGraphStructureViewBuilder<N, E> structureViewBuilder = new BaseGraphStructureViewBuilder<>(modelBuilder);
    // Fetched once so both the data provider lambda and the custom updater refer to the same local
    // builder.
    final GraphBuilder<?, ?> localViewBuilder = structureViewBuilder.getLocalViewBuilder();
    // With a null provider the local view gets no data providers at all, not even the graph
    // builder key.
    if (localViewDataProvider != null) {
      // The first provider exposes the local view's builder under `GRAPH_BUILDER`.
      GraphDataKeys.addDataProvider(structureViewBuilder.getLocalView(),
                                    (EdtNoGetDataProvider)sink -> sink.set(GraphDataKeys.GRAPH_BUILDER, localViewBuilder));
      // The second provider forwards whatever the caller's provider supplies.
      GraphDataKeys.addDataProvider(structureViewBuilder.getLocalView(),
                                    (EdtNoGetDataProvider)sink -> DataSink.uiDataSnapshot(sink, localViewDataProvider));
    }
    modelBuilder.getGraph().addGraph2DSelectionListener(structureViewBuilder.createModelSelectionTrigger());
    modelBuilder.addCustomUpdater(new CustomGraphUpdater() {
      @Override
      public void update(@NotNull Graph2D graph,
                         @NotNull Graph2DView view,
                         @NotNull Collection<?> nodesForSizeUpdate) {
        // Runs on every model graph update, so the local view is rebuilt whenever the model graph
        // is.
        localViewBuilder.updateGraph();
      }
    });
    LocalViewSelectSameAsModelLayouterAction.setupLocalViewLayoutChangeOnModelLayoutChange(modelBuilder, localViewBuilder);
    //keeping localview toolwindow thumbnail/localview splitter orientation in sync with main toolwindow
    modelBuilder.getProject().getMessageBus().connect(modelBuilder)
      .subscribe(ToolWindowManagerListener.TOPIC, new ToolWindowManagerListener() {
        @Override
        public void stateChanged(@NotNull ToolWindowManager toolWindowManager) {
          // The bus connection is tied to `modelBuilder` as its disposable, so this listener stops
          // once the builder is disposed.
          structureViewBuilder.updateSplitterOrientation();
        }
      });
    return structureViewBuilder;
  }
}
