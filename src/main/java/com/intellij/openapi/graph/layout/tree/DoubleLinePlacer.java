/*
 * A rotatable placer with a RootAlignment and a double spacing ratio, each with a getter and a
 * setter.
 */
package com.intellij.openapi.graph.layout.tree;

public interface DoubleLinePlacer extends AbstractRotatableNodePlacer
{
  AbstractRotatableNodePlacer.RootAlignment getRootAlignment();
  void setRootAlignment(AbstractRotatableNodePlacer.RootAlignment _rootAlignment);
  double getDoubleLineSpacingRatio();
  void setDoubleLineSpacingRatio(double _v);
}
