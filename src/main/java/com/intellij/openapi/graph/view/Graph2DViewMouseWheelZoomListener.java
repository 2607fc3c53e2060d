/*
 * Mouse wheel listener that is added to and removed from a Graph2DView's canvas for zooming. Its
 * settings are minimum and maximum zoom, limiting the minimum zoom by content size, center
 * zooming, a down-in zooming flag, and a zoom indicator with its own color.
 */
package com.intellij.openapi.graph.view;

import java.awt.Color;
import java.awt.event.MouseWheelEvent;

public interface Graph2DViewMouseWheelZoomListener
{
  void addToCanvas(Graph2DView graph2DView);
  void removeFromCanvas(Graph2DView graph2DView);
  void setLimitMinimumZoomByContentSize(boolean b);
  boolean isLimitMinimumZoomByContentSize();
  void mouseWheelMoved(MouseWheelEvent mouseWheelEvent);
  boolean isCenterZooming();
  void setCenterZooming(boolean b);
  double getMaximumZoom();
  void setMaximumZoom(double v);
  double getMinimumZoom();
  void setMinimumZoom(double v);
  boolean isDownInZooming();
  void setDownInZooming(boolean b);
  void setZoomIndicatorShowing(boolean b);
  boolean isZoomIndicatorShowing();
  void setZoomIndicatorColor(Color color);
  Color getZoomIndicatorColor();
}
