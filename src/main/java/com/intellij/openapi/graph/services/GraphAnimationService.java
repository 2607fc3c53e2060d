package com.intellij.openapi.graph.services;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.layout.GraphLayout;
import com.intellij.openapi.graph.view.Graph2DView;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Collection;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

/**
 * Application-level service for animated zooming, focusing and layout of graph views; callers
 * obtain it through getInstance rather than constructing it.
 */
public interface GraphAnimationService {
  @NotNull
  static GraphAnimationService getInstance() {
    // Resolved from the application container on every call, so no reference is cached here.
    return ApplicationManager.getApplication().getService(GraphAnimationService.class);
  }

  boolean isAnimationEnabledGlobally();

  void setAnimationEnabledGlobally(boolean enabled);

  /**
   * The layout animation duration, read and written through the setter below.
   */
  int getLayoutAnimationDuration();

  void setLayoutAnimationDuration(int duration);

  boolean isAnimationPerformingNow();
  /**
   * Checks if the animation of zoom level changes is being performed now.
   *
   * @return True if animation is being performed.
   */
  boolean isAnimationChangingZoomPerformingNow();

  /**
   * Zoom animation can be switched per builder, separately from the global flag above.
   */
  boolean isZoomAnimationEnabledFor(@NotNull GraphBuilder<?, ?> builder);

  void setZoomAnimationEnabledFor(@NotNull GraphBuilder<?, ?> builder, boolean enabled);

  /**
   * The carefully flag is passed through to every focusing and zooming method; its effect is left
   * to the implementation.
   */
  void fitContent(@NotNull Graph2DView view, boolean carefully);

  <N> void focusViewOnModelNodes(@NotNull GraphBuilder<N, ?> builder, @NotNull Collection<N> modelNodes, boolean carefully);

  void focusViewOnNodes(@NotNull GraphBuilder<?, ?> builder, @NotNull Collection<Node> nodes, boolean carefully);

  void focusView(@NotNull Graph2DView view, boolean carefully);

  void focusView(@NotNull Graph2DView view, @NotNull Rectangle rect, boolean carefully);

  void focusView(@NotNull Graph2DView view, @NotNull Point2D nodesCenter, boolean carefully);

  /**
   * Focuses on the given point at an explicit zoom level instead of one chosen by the service.
   */
  void focusView(@NotNull Graph2DView view, double zoom, @NotNull Point2D point, boolean carefully);

  void zoomToArea(@NotNull Graph2DView view, double x, double y, double width, double height, boolean carefully);

  /**
   * Updates the world rect of the given {@link Graph2DView}.
   *
   * @param view the Graph2DView whose world rect should be updated
   */
  @ApiStatus.Internal
  void updateWorldRect(@NotNull Graph2DView view);

  /**
   * Performs an animated layout of the given {@link GraphBuilder}'s graph using the provided {@link GraphLayout}.
   *
   * @param builder the graph builder containing the nodes and edges to be laid out
   * @param layout the graph layout algorithm to apply to the nodes
   */
  @ApiStatus.Internal
  void performAnimatedLayout(@NotNull GraphBuilder<?, ?> builder, @NotNull GraphLayout layout);

  /**
   * Performs an animated layout of the given {@link GraphBuilder}'s graph using the provided {@link GraphLayout}.
   *
   * @param builder  the graph builder containing the nodes and edges to be laid out
   * @param layout   the graph layout algorithm to apply to the nodes
   * @param duration interval the animation should be mapped onto
   */
  @ApiStatus.Internal
  void performAnimatedLayout(@NotNull GraphBuilder<?, ?> builder, @NotNull GraphLayout layout, int duration);
}
