/*
 * Bend-moving mode that brackets each edge drag with builder events. The first drag step of an
 * active gesture fires beforeActionPerformed with EDGE_MOVED, and the release fires
 * actionPerformed once. A flag pairs the two calls, so listeners see one before/after pair per
 * drag.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.event.GraphBuilderEvent;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.util.EventDispatcher;

import org.jetbrains.annotations.NotNull;

public class BaseGraphEditEdgeMode extends OrthogonalMoveBendsMode {
  private final @NotNull GraphBuilder<?, ?> myBuilder;
  /**
   * Set on the first active drag step and cleared on release, so a click without a drag fires no
   * events.
   */
  private boolean myEdgesMovedFlag;
  private final @NotNull EventDispatcher<GraphBuilderListener> myDispatcher;

  BaseGraphEditEdgeMode(@NotNull GraphBuilder<?, ?> builder, @NotNull final EventDispatcher<GraphBuilderListener> dispatcher) {
    myBuilder = builder;
    myDispatcher = dispatcher;
  }

  @Override
  public void mouseDraggedLeft(double x, double y) {
    super.mouseDraggedLeft(x, y);
    if (isActive() && !myEdgesMovedFlag) {
      myEdgesMovedFlag = true;
      myDispatcher.getMulticaster().beforeActionPerformed(myBuilder, GraphBuilderEvent.EDGE_MOVED);
    }
  }

  @Override
  public void mouseReleasedLeft(double x, double y) {
    super.mouseReleasedLeft(x, y);
    if (myEdgesMovedFlag) {
      myEdgesMovedFlag = false;
      myDispatcher.getMulticaster().actionPerformed(myBuilder, GraphBuilderEvent.EDGE_MOVED);
    }
  }
}
