/*
 * Handles mouse-wheel zoom for a graph builder's view. It scales the current zoom by the wheel
 * delta, caps the result, and then shifts the view centre so that the cursor's world point does
 * not drift.
 */
package com.intellij.openapi.graph.builder.components;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.view.BaseGraphMouseWheelListener;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.util.MathUtil;

import java.awt.Point;

import org.jetbrains.annotations.NotNull;

public final class CustomGraphBuilderWheelListener extends BaseGraphMouseWheelListener {
  public CustomGraphBuilderWheelListener(@NotNull GraphBuilder<?, ?> customBuilder) {
    super(customBuilder);
  }

  @Override
  protected void doZoomChange() {
    GraphBuilder builder = getBuilder();
    Graph2DView view = builder.getView();

    // The delta multiplies the zoom; for example, a zoom of 2.0 with a delta of 1.1 gives 2.2.
    double newZoom = view.getZoom() * getCurrentZoomDelta();
    Point zoomPoint = getLastZoomPoint();

    // The upper bound caps zoom at 20, while the lower bound Integer.MIN_VALUE sets no practical
    // minimum.
    newZoom = MathUtil.clamp(newZoom, Integer.MIN_VALUE, 20);
    // The cursor's world coordinates are read before and after setZoom, and the difference is
    // added to the centre. For example, if the cursor's world x goes from 100 to 90, the centre x
    // moves up by 10.
    double oldZoomPointX = view.toWorldCoordX(zoomPoint.x);
    double oldZoomPointY = view.toWorldCoordY(zoomPoint.y);

    builder.setZoom(newZoom);

    double newZoomPointX = view.toWorldCoordX(zoomPoint.x);
    double newZoomPointY = view.toWorldCoordY(zoomPoint.y);

    // keep the point under the cursor fixed while zooming
    view.setCenter(view.getCenter().getX() + oldZoomPointX - newZoomPointX,
                   view.getCenter().getY() + oldZoomPointY - newZoomPointY);
  }
}
