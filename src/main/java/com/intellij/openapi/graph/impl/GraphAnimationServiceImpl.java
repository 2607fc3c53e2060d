/*
 * Provides the graph view's animation behaviour: a global on/off switch, a default layout
 * animation duration and a per-builder opt-out for zoom animation, stored as builder user data.
 * Fitting content, focusing on nodes and zooming to an area each compute a target zoom and view
 * centre, then pass them to the four-argument focusView. That method plays an eased animation when
 * allowed and then sets the final centre and zoom directly. Animated layout either applies the
 * layout at once or morphs the view into it. Both animated paths run through performAnimation on
 * the event dispatch thread, which raises the two "performing now" flags around the animate call.
 */
package com.intellij.openapi.graph.impl;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.anim.AnimationFactory;
import com.intellij.openapi.graph.anim.AnimationObject;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.layout.GraphLayout;
import com.intellij.openapi.graph.services.GraphAnimationService;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.util.DefaultMutableValue2D;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.util.Key;
import com.intellij.util.concurrency.ThreadingAssertions;
import com.intellij.util.concurrency.annotations.RequiresEdt;
import com.intellij.util.containers.ContainerUtil;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Collection;
import javax.swing.ScrollPaneConstants;

import org.jetbrains.annotations.NotNull;

public final class GraphAnimationServiceImpl implements GraphAnimationService {
  /**
   * Stored on the builder only after setZoomAnimationEnabledFor has been called; a builder without
   * it counts as having zoom animation enabled.
   */
  private static final @NotNull Key<Boolean> ZOOM_ANIMATION_DISABLED_KEY =
    Key.create("com.intellij.openapi.graph.services.GraphAnimationService#ZOOM_ANIMATION_DISABLED_KEY");
  /**
   * Extra space, in graph coordinates, added to content size when computing a fit zoom or a
   * zoom-to-area target.
   */
  private static final double CONTENT_PADDINGS = 20.;
  private static final int ANIMATION_PLAYER_FPS = 1200;
  private static final long FOCUS_VIEW_DURATION_MILLIS = 800;

  /**
   * Volatile so that values set on one thread are seen by readers on another; the default layout
   * animation lasts 1500 ms.
   */
  private volatile int myLayoutDurationMillis = 1500;
  private volatile boolean myIsAnimationEnabledGlobally = true;
  /**
   * Written only by performAnimation, which sets both flags before animating and clears them
   * afterwards.
   */
  private volatile boolean myIsAnimationPerformingNow = false;
  private volatile boolean myIsAnimationChangingZoomPerformingNow = false;

  @Override
  public boolean isAnimationEnabledGlobally() {
    return myIsAnimationEnabledGlobally;
  }

  @Override
  public void setAnimationEnabledGlobally(boolean isEnabled) {
    myIsAnimationEnabledGlobally = isEnabled;
  }

  @Override
  public int getLayoutAnimationDuration() {
    return myLayoutDurationMillis;
  }

  @Override
  public void setLayoutAnimationDuration(int durationMillis) {
    myLayoutDurationMillis = durationMillis;
  }

  @Override
  public boolean isAnimationPerformingNow() {
    return myIsAnimationPerformingNow;
  }

  private void setAnimationPerformingNow(boolean isAnimationPerformingNow) {
    myIsAnimationPerformingNow = isAnimationPerformingNow;
  }

  @Override
  public boolean isAnimationChangingZoomPerformingNow() {
    return myIsAnimationChangingZoomPerformingNow;
  }

  private void setAnimationChangingZoomPerformingNow(boolean isAnimationChangingZoomPerformingNow) {
    myIsAnimationChangingZoomPerformingNow = isAnimationChangingZoomPerformingNow;
  }

  @Override
  public boolean isZoomAnimationEnabledFor(@NotNull GraphBuilder<?, ?> builder) {
    // Reference comparison works because autoboxing in the setter yields the canonical
    // Boolean.TRUE; a missing value (null) or FALSE means enabled.
    return builder.getUserData(ZOOM_ANIMATION_DISABLED_KEY) != Boolean.TRUE;
  }

  @Override
  public void setZoomAnimationEnabledFor(@NotNull GraphBuilder<?, ?> builder, boolean isEnabled) {
    // Enabling stores FALSE rather than removing the key, and the getter treats that the same as
    // absence.
    builder.putUserData(ZOOM_ANIMATION_DISABLED_KEY, !isEnabled);
  }

  @Override
  public void fitContent(@NotNull Graph2DView view, boolean animated) {
    // Falls back to the view's own instant fit when this call or the global setting forbids
    // animation.
    if (!animated || !isAnimationEnabledGlobally()) {
      view.fitContent();
    } else {
      // Only AS_NEEDED policies are switched to NEVER. Policies set to ALWAYS or NEVER are left
      // alone, and the restore below resets only the ones changed here.
      int prevSBVPolicy = view.getVerticalScrollBarPolicy();
      int prevSBHPolicy = view.getHorizontalScrollBarPolicy();
      if (prevSBVPolicy == ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED) {
        view.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      }
      if (prevSBHPolicy == ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED) {
        view.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      }

      // Zoom and centre are computed from the current content bounds before animating;
      // fitWorldRect runs after the view has reached its target.
      focusView(view, calcFitContentZoom(view), calcContentCenter(view, view.calculateContentBounds()), true);
      view.fitWorldRect();

      if (prevSBVPolicy == ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED) {
        view.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      }
      if (prevSBHPolicy == ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED) {
        view.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      }
    }
  }

  /**
   * Never zooms in: content that already fits returns 1. Otherwise the padded content is scaled to
   * the limiting side. For example, with an 800x600 view and 1000x400 content, 800/600 = 1.33 is
   * not above 1020/420 = 2.43, so the zoom is 800/1020 ≈ 0.78.
   */
  private static double calcFitContentZoom(@NotNull Graph2DView view) {
    final double viewW = view.getJComponent().getWidth();
    final double viewH = view.getJComponent().getHeight();
    final var contentRect = view.calculateContentBounds();
    return contentRect.getWidth() <= viewW && contentRect.getHeight() <= viewH
           ? 1
           : (viewW / viewH > (contentRect.getWidth() + CONTENT_PADDINGS) / (contentRect.getHeight() + CONTENT_PADDINGS)
              ? viewH / (contentRect.getHeight() + CONTENT_PADDINGS)
              : viewW / (contentRect.getWidth() + CONTENT_PADDINGS));
  }

  /**
   * Content that fits yields its centre, or (0,0) if it has zero width or height. For oversized
   * content the padding terms cancel, giving x + w/2 and y + h/2 as well.
   */
  private static @NotNull Point2D.Double calcContentCenter(@NotNull Graph2DView view, @NotNull Rectangle content) {
    final var result = new Point2D.Double(0, 0);

    final double viewW = view.getJComponent().getWidth();
    final double viewH = view.getJComponent().getHeight();
    if (content.getWidth() <= viewW && content.getHeight() <= viewH) {
      if (content.getWidth() > 0 && content.getHeight() > 0) {
        result.setLocation(
          content.getX() + 0.5 * content.getWidth(),
          content.getY() + 0.5 * content.getHeight());
      }
    }
    else {
      result.setLocation(
        content.getX() - 0.5 * CONTENT_PADDINGS + 0.5 * (content.getWidth() + CONTENT_PADDINGS),
        content.getY() - 0.5 * CONTENT_PADDINGS + 0.5 * (content.getHeight() + CONTENT_PADDINGS));
    }

    return result;
  }

  @Override
  public <N> void focusViewOnModelNodes(@NotNull GraphBuilder<N, ?> builder, @NotNull Collection<N> nodes, boolean animated) {
    // Model nodes with no graph node are dropped before focusing, so the remaining collection may
    // be smaller or empty.
    focusViewOnNodes(builder, ContainerUtil.mapNotNull(nodes, builder::getNode), animated);
  }

  @Override
  public void focusViewOnNodes(@NotNull GraphBuilder<?, ?> builder, @NotNull Collection<Node> nodes, boolean animated) {
    final Graph2D graph = builder.getGraph();

    // An empty collection does nothing. A single node recentres the view at the current zoom, and
    // several nodes may also change the zoom. In both cases the view moves only when the target is
    // not already fully visible.
    switch (nodes.size()) {
      case 0:
        break;
      case 1:
        final Node node = nodes.iterator().next();
        // The rectangle starts at the node's top-left corner, so the containment test covers the
        // whole node.
        Point2D.Double targetViewCenter = new Point2D.Double(graph.getCenterX(node), graph.getCenterY(node));
        Rectangle2D.Double nodeBoundingRect =
          new Rectangle2D.Double(graph.getX(node), graph.getY(node), graph.getWidth(node), graph.getHeight(node));

        // Compared in the same coordinate space as the node bounds from the graph.
        Rectangle2D visibleRect = builder.getView().getVisibleRect2D();

        if (!visibleRect.contains(nodeBoundingRect)) {
          focusView(builder.getView(), targetViewCenter, animated);
        }
        break;
      default:
        // Union of all node bounds. For example, nodes at (0,0) size 30x20 and (100,50) size 40x20
        // give minX 0, minY 0, maxX 140, maxY 70, an area of 140x70.
        final double minY = nodes.stream().mapToDouble(graph::getY).min().orElse(0);
        final double minX = nodes.stream().mapToDouble(graph::getX).min().orElse(0);
        final double maxY = nodes.stream().mapToDouble(n -> graph.getY(n) + graph.getHeight(n)).max().orElse(0);
        final double maxX = nodes.stream().mapToDouble(n -> graph.getX(n) + graph.getWidth(n)).max().orElse(0);

        final Rectangle2D.Double visibleAreaRect = new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
        if (!builder.getView().getVisibleRect2D().contains(visibleAreaRect)) {
          zoomToArea(builder.getView(), minX, minY, maxX - minX, maxY - minY, animated);
        }
        break;
    }
  }

  @Override
  public void zoomToArea(@NotNull Graph2DView view,
                         double x, double y, double areaWidth, double areaHeight,
                         boolean animated) {
    // the block of code below is supposed to make the graph visible on canvas
    final Dimension viewSize = view.getViewSize();
    // The zoom fits the padded area into the view, is capped at 1.5 and is 1 when the view has
    // zero size. For example, an 800x600 view and a 140x70 area give 160x90, min(5, 6.67) = 5,
    // capped to 1.5.
    final double width = areaWidth + CONTENT_PADDINGS;
    final double height = areaHeight + CONTENT_PADDINGS;
    final double targetZoom = viewSize.width != 0 && viewSize.height != 0
                              ? Math.min(Math.min(viewSize.getWidth() / width, viewSize.getHeight() / height), 1.5)
                              : 1;

    // Reports the view size and area inputs when the zoom is not positive, for example with a
    // negative area size; execution then continues with that zoom.
    Logger.getInstance(GraphAnimationServiceImpl.class).assertTrue(
      targetZoom > 0, Arrays.asList(viewSize, x, y, areaWidth, areaHeight));

    focusView(view, targetZoom, new Point2D.Double(x + width / 2, y + height / 2), animated);
  }

  @Override
  public void updateWorldRect(@NotNull Graph2DView view) {
    // Sets the world rectangle to the graph bounding box grown by 20 on every side; the int casts
    // truncate any fractional padding.
    final Rectangle bounds = view.getGraph2D().getBoundingBox();

    // fit content and keep some border around the graph without nodes
    view.setWorldRect(
      (int)bounds.getX() - (int)CONTENT_PADDINGS,
      (int)bounds.getY() - (int)CONTENT_PADDINGS,
      (int)bounds.getWidth() + 2 * (int)CONTENT_PADDINGS,
      (int)bounds.getHeight() + 2 * (int)CONTENT_PADDINGS
    );

  }

  @Override
  public void focusView(@NotNull Graph2DView view, boolean animated) {
    // Centres on all content at the current zoom; the fit zoom is used only by fitContent.
    focusView(view, calcContentCenter(view, view.calculateContentBounds()), animated);
  }

  @Override
  public void focusView(@NotNull Graph2DView view, @NotNull Rectangle focusArea, boolean animated) {
    // The given rectangle is treated as content, so the same fit and zero-size rules as
    // calcContentCenter apply.
    focusView(view,  calcContentCenter(view, focusArea), animated);
  }

  @Override
  public void focusView(@NotNull Graph2DView view, @NotNull Point2D newViewCenter, boolean animated) {
    focusView(view, view.getZoom(), newViewCenter, animated);
  }

  @Override
  public void focusView(@NotNull Graph2DView view, double targetZoom, @NotNull Point2D newViewCenter, boolean animated) {
    final GraphBuilder<?, ?> builder = GraphDataKeys.getBuilder(view);
    // Differences of 0.01 or less count as no zoom change, so the per-builder opt-out blocks only
    // animations that visibly zoom.
    final boolean isGraphZoomChanged = Math.abs(view.getZoom() - targetZoom) > 0.01;
    final boolean isAnimationDisabled =
      !isAnimationEnabledGlobally()
      ||
      isGraphZoomChanged && (builder != null) && !isZoomAnimationEnabledFor(builder);

    if (animated && !isAnimationDisabled) {
      final var animationObject = createFocusViewAnimationObject(view, targetZoom, newViewCenter);
      performAnimation(view, animationObject, isGraphZoomChanged);
    }

    // Runs whether or not an animation played, so the view always ends exactly at the requested
    // centre and zoom.
    view.setCenter(newViewCenter.getX(), newViewCenter.getY());

    // Zoom goes through the builder when one is attached to the view; otherwise it is set on the
    // view directly.
    if (builder != null) {
      builder.setZoom(targetZoom);
    } else {
      view.setZoom(targetZoom);
    }
  }

  @Override
  public void performAnimatedLayout(@NotNull GraphBuilder<?, ?> builder, @NotNull GraphLayout layout) {
    performAnimatedLayout(builder, layout, getLayoutAnimationDuration());
  }

  @Override
  public void performAnimatedLayout(@NotNull GraphBuilder<?, ?> builder, @NotNull GraphLayout layout, int durationMillis) {
    // Without global animation the layout is applied immediately and durationMillis is ignored.
    if (!isAnimationEnabledGlobally()) {
      GraphLayoutService.getInstance().applyLayout(builder, layout);
    }
    else {
      final var animationObject = createLayoutAnimationObject(builder.getView(), layout, durationMillis);
      performAnimation(builder.getView(), animationObject, false);
    }
  }

  private static @NotNull AnimationObject createFocusViewAnimationObject(@NotNull Graph2DView view,
                                                                        double targetZoom,
                                                                        @NotNull Point2D targetCanvasCenter) {
    // Wraps the view focus animation, fixed at 800 ms, in an eased animation.
    return AnimationFactory.Statics.createEasedAnimation(
      GraphManager.getGraphManager().createViewAnimationFactory(view)
        .focusView(
          targetZoom, DefaultMutableValue2D.Statics.createView(targetCanvasCenter),
          FOCUS_VIEW_DURATION_MILLIS
        )
    );
  }

  private static @NotNull AnimationObject createLayoutAnimationObject(@NotNull Graph2DView view,
                                                                     @NotNull GraphLayout targetLayout,
                                                                     int durationMillis) {
    final var layoutMorpher = GraphManager.getGraphManager().createLayoutMorpher(view, targetLayout);
    // The morpher keeps the current zoom factor, so the layout animation reports no zoom change to
    // performAnimation.
    layoutMorpher.setPreferredDuration(durationMillis);
    layoutMorpher.setKeepZoomFactor(true);
    return AnimationFactory.Statics.createEasedAnimation(layoutMorpher);
  }

  @RequiresEdt
  private void performAnimation(@NotNull Graph2DView view,
                                @NotNull AnimationObject animationObject,
                                boolean isZooming) {
    // Runtime check that complements the annotation; calling from another thread fails here before
    // any flag is set.
    ThreadingAssertions.assertEventDispatchThread();

    final var animationPlayer = GraphManager.getGraphManager().createAnimationPlayer();
    // The view is added as a listener of the player's animation events.
    animationPlayer.addAnimationListener(view);
    animationPlayer.setFps(ANIMATION_PLAYER_FPS);

    final GraphBuilder<?, ?> builder = GraphDataKeys.getBuilder(view);

    setAnimationPerformingNow(true);
    setAnimationChangingZoomPerformingNow(isZooming);

    animationPlayer.animate(animationObject);

    // After a zooming animation the builder is told the view's resulting zoom, so both hold the
    // same value before focusView sets the final zoom.
    if (builder != null && isZooming) {
      builder.setZoom(view.getZoom());
    }
    // Zoom flag is cleared before the general flag, mirroring the order in which they were set.
    setAnimationChangingZoomPerformingNow(false);
    setAnimationPerformingNow(false);
  }
}
