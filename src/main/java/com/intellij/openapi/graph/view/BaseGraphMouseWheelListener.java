/*
 * Mouse wheel listener that turns Ctrl+wheel into zoom and batches the turns. The first turn
 * schedules one zoom pass 100 ms later on the UI thread. Every turn until then scales the pending
 * factor and records the pointer position. The pass hands the combined factor and the last point
 * to the canvas's enclosing Magnificator, then resets state for the next batch.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.ui.ComponentUtil;
import com.intellij.ui.components.Magnificator;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.awt.Point;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class BaseGraphMouseWheelListener implements MouseWheelListener {
  private static final int PROCESSING_DELAY = 100;

  private final @NotNull GraphBuilder<?, ?> myBuilder;
  /**
   * True from scheduling a pass until it runs, which keeps at most one pass pending.
   */
  private boolean myIsExecutionScheduled;
  private double myCurrentZoomDelta = 1.0;
  private @NotNull Point myLastZoomPoint = new Point(0, 0);

  protected BaseGraphMouseWheelListener(@NotNull final GraphBuilder<?, ?> builder) {
    myBuilder = builder;
  }

  @Override
  public void mouseWheelMoved(@NotNull MouseWheelEvent e) {
    int rotation =  e.getWheelRotation();
    if (rotation == 0) return;
    if (e.isControlDown()) {
      if (!myIsExecutionScheduled) {
        // The pool thread only waits out the delay; invokeLater runs the zoom and the reset on the
        // event thread.
        AppExecutorUtil.getAppScheduledExecutorService().schedule(()-> ApplicationManager.getApplication().invokeLater(()-> {
                doZoomChange();
                myIsExecutionScheduled = false;
                myCurrentZoomDelta = 1.0;
              }), PROCESSING_DELAY, TimeUnit.MILLISECONDS);
        myIsExecutionScheduled = true;
      }
      // Only the sign counts: a rotation of 3 scales by 1.25 once, the same as 1. Two positive
      // events give 1.0/1.25/1.25 = 0.64, and one positive plus one negative event return to 1.0.
      if (rotation > 0) {
        myCurrentZoomDelta /= 1.25;
      } else {
        myCurrentZoomDelta *= 1.25;
      }
      myLastZoomPoint = e.getPoint();
    }
  }

  protected void doZoomChange() {
    Magnificator magnificator = ComponentUtil.getParentOfType((Class<? extends Magnificator>)Magnificator.class, myBuilder.getView().getCanvasComponent());
    // Without an enclosing Magnificator, the batched factor is dropped at reset.
    if (magnificator != null) {
      magnificator.magnify(myCurrentZoomDelta, myLastZoomPoint);
    }
  }

  protected @NotNull GraphBuilder<?, ?> getBuilder() {
    return myBuilder;
  }

  protected double getCurrentZoomDelta() {
    return myCurrentZoomDelta;
  }

  protected @NotNull Point getLastZoomPoint() {
    return myLastZoomPoint;
  }
}
