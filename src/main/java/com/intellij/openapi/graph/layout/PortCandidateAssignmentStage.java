package com.intellij.openapi.graph.layout;

public interface PortCandidateAssignmentStage extends AbstractLayoutStage
{
  boolean canLayout(LayoutGraph LayoutGraph);
  void doLayout(LayoutGraph LayoutGraph);
  boolean isPathCorrectionEnabled();
  void setPathCorrectionEnabled(boolean value);
}
