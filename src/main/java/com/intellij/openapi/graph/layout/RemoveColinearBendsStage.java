/*
 * Layout stage with a double scale and a straight-only removal switch.
 */
package com.intellij.openapi.graph.layout;

public interface RemoveColinearBendsStage extends AbstractLayoutStage
{
  double getScale();
  void setScale(double _v);
  boolean isRemoveStraightOnly();
  void setRemoveStraightOnly(boolean _b);
}
