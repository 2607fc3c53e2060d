/*
 * Layout stage with a byte fix-point policy and switches for including edges and labels.
 */
package com.intellij.openapi.graph.layout;

public interface FixNodeLayoutStage extends AbstractLayoutStage
{
  byte getFixPointPolicy();
  void setFixPointPolicy(byte _b);
  boolean isIncludingEdges();
  void setIncludingEdges(boolean _b);
  boolean isIncludingLabels();
  void setIncludingLabels(boolean _b);
}
