/*
 * Toggle action that switches a graph builder to the layouter a subclass supplies and then applies
 * that layouter. The toggle shows as selected when the settings' current layouter is the very
 * object `getLayouter` returns. It is enabled only when a builder exists, the graph has nodes, and
 * the layout service accepts the layouter. Choosing it computes the layout asynchronously, then on
 * the EDT applies it inside a positions-only undoable action. That action remembers the previous
 * layouter so undo can restore it and redo can reinstate the subclass's.
 */
package com.intellij.openapi.graph.builder.actions.layout;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.actions.AbstractGraphToggleAction;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.services.GraphUndoService;
import com.intellij.openapi.graph.util.Futures;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.NlsActions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractLayoutAction extends AbstractGraphToggleAction {

    @Override
    protected boolean isSelected(@NotNull Graph2D graph, @NotNull Project project, @NotNull AnActionEvent event) {
        final GraphBuilder<?, ?> builder = getBuilder(event);
        if (builder == null) {
            return false;
        }
        // The comparison uses `==`, not `equals`, so `getLayouter` must hand back the same
        // instance that was stored in the settings for the toggle to appear selected.
        return builder.getGraphPresentationModel().getSettings().getCurrentLayouter() == getLayouter(project, builder);
    }

    @Override
    protected void setSelected(@NotNull Graph2D graph, boolean selected, @NotNull Project project, @NotNull AnActionEvent e) {
        final GraphBuilder<?, ?>  builder = getBuilder(e);

        if (builder == null) {
            return;
        }

        // Captured before the asynchronous work starts, because the do-step overwrites the setting
        // and undo needs the layouter that was active at click time.
        final Layouter current = builder.getGraphPresentationModel().getSettings().getCurrentLayouter();
        final Layouter layouter = getLayouter(builder.getProject(), builder);
        // The continuation is scheduled with `Futures.inEdt()`, so the settings change, hooks and
        // animated layout all run on the EDT after computation finishes.
        GraphLayoutService.getInstance().calcLayoutAsync(builder, layouter)
                .thenAcceptAsync(layout -> GraphUndoService.getInstance().performPositionsOnlyChangingAction(
                        builder,
                        getLayoutName(),
                        () -> {
                            // The steps run in a fixed order: store the layouter, let
                            // `beforeLayoutPerformed` set bridge display, apply the precomputed
                            // layout, then let `afterLayoutPerformed` sync the edit mode.
                            builder.getGraphPresentationModel().getSettings().setCurrentLayouter(layouter);
                            beforeLayoutPerformed(layouter, builder);
                            GraphLayoutService.getInstance().queryLayout(builder)
                                    .animated()
                                    .withCustomLayout(layout)
                                    .run();
                            afterLayoutPerformed(layouter, builder);
                        },
                        undo -> {
                            builder.getGraphPresentationModel().getSettings().setCurrentLayouter(current);
                            undo.run();
                        }, redo -> {
                            // Redo calls `getLayouter` again instead of reusing the captured one,
                            // so it stores whatever the subclass returns at redo time.
                            builder.getGraphPresentationModel().getSettings().setCurrentLayouter(getLayouter(builder.getProject(), builder));
                            redo.run();
                        }
                ), Futures.inEdt());
    }

    @Override
    protected @Nullable @NlsActions.ActionText String getText(@NotNull Graph2D graph) {
        return getLayoutName();
    }

    @Override
    protected boolean isEnabled(@NotNull Graph2D graph, @NotNull Project project, @NotNull AnActionEvent event) {
        GraphBuilder<?, ?> builder = getBuilder(event);
        return builder != null
                && graph.nodeCount() > 0
                && GraphLayoutService.getInstance().canLayout(builder, getLayouter(builder.getProject(), builder));
    }

    /**
     * Called from `isSelected`, `isEnabled` and `setSelected`; returning a fresh instance each
     * call keeps `isSelected` false.
     */
    protected abstract Layouter getLayouter(Project project, @NotNull GraphBuilder<?, ?> builder);

    protected abstract @NlsActions.ActionText String getLayoutName();

    /**
     * Read by `beforeLayoutPerformed` just before each layout is applied; subclasses return false
     * to turn bridges off.
     */
    protected boolean areBridgesPreferred() {
        return true;
    }

    protected void beforeLayoutPerformed(@NotNull Layouter selectedLayouter, @NotNull GraphBuilder<?, ?> builder) {
        builder.getGraphPresentationModel().getSettings().setShowBridges(areBridgesPreferred());
    }

    protected void afterLayoutPerformed(@NotNull Layouter selectedLayouter, @NotNull GraphBuilder<?, ?> builder) {
        builder.getEditMode().setOrthogonalMiriRa(
                GraphLayoutService.getInstance().doesImplyOrthogonalMiriRa(selectedLayouter));
    }

    /**
     * BGT means `isSelected` and `isEnabled` are evaluated on a background thread during updates.
     */
    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        return ActionUpdateThread.BGT;
    }

}
