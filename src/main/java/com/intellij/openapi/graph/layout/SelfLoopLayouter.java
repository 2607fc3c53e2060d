/*
 * Layout stage for self-loops with an int count of corner approximation points, a line distance, a
 * byte layout style, and switches for smart placement and for keeping all self-loop layouts.
 */
package com.intellij.openapi.graph.layout;

public interface SelfLoopLayouter extends AbstractLayoutStage
{
  int getCornerApproximationPointsCount();
  void setCornerApproximationPointsCount(int _i);
  void setLineDistance(double _v);
  double getLineDistance();
  boolean isSmartSelfloopPlacementEnabled();
  void setSmartSelfloopPlacementEnabled(boolean _b);
  byte getLayoutStyle();
  void setLayoutStyle(byte _b);
  boolean isKeepAllSelfloopLayoutsEnabled();
  void setKeepAllSelfloopLayoutsEnabled(boolean _b);
}
