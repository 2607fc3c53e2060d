/*
 * A layout stage with two settings: the byte read and written by the InterMiriRaStyle pair, and
 * the Layouter kept as its orthogonal edge router.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.layout.AbstractLayoutStage;
import com.intellij.openapi.graph.layout.Layouter;

public interface FixedGroupLayoutStage extends AbstractLayoutStage
{
  void setInterMiriRaStyle(byte style);
  byte getInterMiriRaStyle();
  void setOrthogonalEdgeRouter(Layouter interEdgeRouter);
  Layouter getOrthogonalEdgeRouter();
}
