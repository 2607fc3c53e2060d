/*
 * Layout stage with a single switch for path correction.
 */
package com.intellij.openapi.graph.layout;

public interface PortCandidateAssignmentStage extends AbstractLayoutStage
{
  boolean isPathCorrectionEnabled();
  void setPathCorrectionEnabled(boolean value);
}
