package com.intellij.openapi.graph.layout;

public interface RemoveColinearBendsStage extends AbstractLayoutStage
{
  boolean canLayout(LayoutGraph _layoutGraph);
  double getScale();
  void setScale(double _v);
  boolean isRemoveStraightOnly();
  void setRemoveStraightOnly(boolean _b);
  void doLayout(LayoutGraph _layoutGraph);
}
