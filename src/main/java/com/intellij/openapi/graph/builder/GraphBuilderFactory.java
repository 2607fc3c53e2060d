/*
 * Provides the per-project entry point for making GraphBuilder instances. A builder can be made
 * from a data model alone, or with a presentation model added. It can also be given a
 * caller-supplied Graph2D and view, and optionally an edit mode. The factory also exposes the
 * event dispatcher that delivers GraphBuilderListener events for a given builder.
 */
package com.intellij.openapi.graph.builder;

import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.project.Project;
import com.intellij.util.EventDispatcher;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class GraphBuilderFactory {

  public static @NotNull GraphBuilderFactory getInstance(@NotNull Project project) {
    // Resolved as a project service, so each Project supplies its own factory implementation.
    return project.getService(GraphBuilderFactory.class);
  }

  public abstract @NotNull <N, E> GraphBuilder<N, E> createGraphBuilder(@NotNull GraphDataModel<N, E> dataModel);

  /**
   * Adds an explicit presentation model to the data-model-only variant above.
   */
  public abstract @NotNull <N, E> GraphBuilder<N, E> createGraphBuilder(@NotNull GraphDataModel<N, E> dataModel,
                                                                        @NotNull GraphPresentationModel<N, E> presentationModel);

  /**
   * Lets the caller supply the Graph2D and Graph2DView that the builder will wrap.
   */
  public abstract @NotNull <N, E> GraphBuilder<N, E> createGraphBuilder(@NotNull Graph2D graph,
                                                                        @NotNull Graph2DView view,
                                                                        @NotNull GraphDataModel<N, E> dataModel,
                                                                        @NotNull GraphPresentationModel<N, E> presentationModel);

  /**
   * The edit mode is nullable, so callers may pass null here.
   */
  public abstract @NotNull <N, E> GraphBuilder<N, E> createGraphBuilder(@NotNull Graph2D graph,
                                                                        @NotNull Graph2DView view,
                                                                        @NotNull GraphDataModel<N, E> dataModel,
                                                                        @NotNull GraphPresentationModel<N, E> presentationModel,
                                                                        @Nullable EditMode editMode);
  /**
   * Returns the dispatcher tied to the given builder, through which its GraphBuilderListener
   * events are delivered.
   */
  @ApiStatus.Internal
  public abstract @NotNull <N, E> EventDispatcher<GraphBuilderListener> getGraphBuilderDispatcher(@NotNull GraphBuilder<N, E> builder);

}
