package com.intellij.openapi.graph.layout;

public interface PortConstraintEnforcementStage extends AbstractLayoutStage
{
  boolean canLayout(LayoutGraph LayoutGraph);
  void doLayout(LayoutGraph LayoutGraph);
}
