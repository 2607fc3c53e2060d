/*
 * Action that re-runs the builder's current layouter, narrowing the work to the selection when any
 * node or edge is selected and the layouter is not already partial. For an edge router, the
 * router's data providers are set from the selection. For any other layouter, it is swapped for a
 * partial layouter over the marked selected elements. Either way content fitting is set to NEVER.
 * The layout is then computed asynchronously from the resulting parameters and applied on the EDT
 * as one positions-only undoable step. `update` enables the action only with a project, at least
 * one node, and a layouter the service accepts.
 */
package com.intellij.openapi.graph.builder.actions.layout;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.actions.AbstractGraphAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.layout.partial.PartialLayouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.services.GraphSelectionService;
import com.intellij.openapi.graph.services.GraphUndoService;
import com.intellij.openapi.graph.util.Futures;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.project.Project;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ApplyCurrentLayoutAction extends AbstractGraphAction {

    @Override
    public void actionPerformed(@NotNull AnActionEvent e, @NotNull Graph2D graph) {
        GraphBuilder builder = getBuilder(e);
        if (builder == null) {
            return;
        }

        // With no current layouter set in the settings, the action does nothing.
        final Layouter currentLayouter = getLayouter(builder);
        if (currentLayouter == null) {
            return;
        }

        GraphLayoutService.GraphLayoutQueryParams query = GraphLayoutService.getInstance()
                .queryLayout((GraphBuilder<?, ?>) builder).animated().withLayouter(currentLayouter);

        // This may swap the layouter inside the parameters, so the next call reads
        // `layoutParams.getLayouter()` rather than `currentLayouter`. That way the partial
        // layouter, not the original, is what gets computed.
        var layoutParams = setupLayoutOfSelectionOnlyIfNeeded(builder, query);

        GraphLayoutService.getInstance().calcLayoutAsync(builder, Objects.requireNonNull(layoutParams.getLayouter()))
                .thenAcceptAsync(layout -> {
                    GraphUndoService.getInstance().performPositionsOnlyChangingAction(
                            builder,
                            getActionName(),
                            () -> {
                                // The same parameter object applies the precomputed layout, so the
                                // animation and fit-content choices made above carry through.
                                layoutParams.withCustomLayout(layout).run();
                            }
                    );
                }, Futures.inEdt());
    }

    @Override
    public void update(@NotNull AnActionEvent e, @NotNull Graph2D graph) {
        Project project = getProject(e);
        e.getPresentation().setEnabled(
                project != null
                        && graph.nodeCount() > 0
                        && canLayout(getBuilder(e))
        );
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // Unlike the toggle actions, `update` here runs on the EDT.
        return ActionUpdateThread.EDT;
    }

    @Nls
    protected String getActionName() {
        return GraphBundle.message("action.Graph.ApplyCurrentLayout.text");
    }

    protected @Nullable Layouter getLayouter(@NotNull GraphBuilder<?, ?> builder) {
        return builder.getGraphPresentationModel().getSettings().getCurrentLayouter();
    }

    /**
     * Any exception from the settings lookup or the service check is treated as "cannot layout",
     * so `update` disables the action instead of propagating the error.
     */
    protected boolean canLayout(@Nullable GraphBuilder<?, ?> builder) {
        if (builder == null) return false;
        try {
            final Layouter layouter = getLayouter(builder);
            return layouter != null && GraphLayoutService.getInstance().canLayout(builder, layouter);
        } catch (Exception ignore) { return false; }
    }

    private static @NotNull GraphLayoutService.GraphLayoutQueryParams setupLayoutOfSelectionOnlyIfNeeded(@NotNull GraphBuilder<?, ?> builder,
                                                                                                         @NotNull GraphLayoutService.GraphLayoutQueryParams layoutParams) {
        Layouter layouter = Objects.requireNonNull(layoutParams.getLayouter());
        // There are two early exits: with nothing selected the full layout runs unchanged, and a
        // layouter that is already a `PartialLayouter` is used as is rather than wrapped again.
        if (!GraphSelectionService.getInstance().anyNodeOrEdgeSelected(builder.getGraph()) || layouter instanceof PartialLayouter) {
            return layoutParams;
        }

        // Edge routers keep their own layouter and are steered by the data providers set from the
        // selection. Fitting is disabled so the view does not jump.
        if (GraphLayoutService.getInstance().isEdgeRouter(layouter)) {
            GraphLayoutService.getInstance().setupDataProvidersForEdgeRouterBasedOnCurrentSelection(layouter, builder);
            return layoutParams.withFitContent(GraphLayoutService.GraphLayoutQueryParams.FitContentOption.NEVER);
        }

        @NotNull List nodes = GraphSelectionService.getInstance().getSelectedNodes(builder.getGraph());
        @NotNull List edges = GraphSelectionService.getInstance().getSelectedEdges(builder.getGraph());
        Layouter selectionOnlyLayouter = GraphLayoutService.getInstance().getPartialLayouter(layouter, true);
        // Marking happens here, synchronously, before `calcLayoutAsync` is called, so the partial
        // layouter sees the selection as it was when the action fired.
        GraphLayoutService.getInstance().markElementsForPartialLayout(builder.getGraph(), nodes, edges);
        return layoutParams.withLayouter(selectionOnlyLayouter)
                .withFitContent(GraphLayoutService.GraphLayoutQueryParams.FitContentOption.NEVER);
    }
}
