/*
 * Mouse wheel listener that is added to and removed from a Graph2DView, with a smart scrolling
 * switch and an int modifier mask for horizontal scrolling.
 */
package com.intellij.openapi.graph.view;

import java.awt.event.MouseWheelEvent;

public interface Graph2DViewMouseWheelScrollListener
{
  void addToCanvas(Graph2DView graph2DView);
  void removeFromCanvas(Graph2DView graph2DView);
  void mouseWheelMoved(MouseWheelEvent mouseWheelEvent);
  boolean isSmartScrollingEnabled();
  void setSmartScrollingEnabled(boolean b);
  int getHorizontalScrollingModifierMask();
  void setHorizontalScrollingModifierMask(int i);
}
