package com.intellij.openapi.graph.layout;

public interface Layouter
{
  /**
   * canLayout lets callers check a graph before calling doLayout.
   */
  boolean canLayout(LayoutGraph graph);
  void doLayout(LayoutGraph graph);
}
