package com.intellij.openapi.graph.view;

/**
 * Where a presentation shows the view of a builder.
 */
public interface GraphBuilderDisplay
{
  /**
   * Shows the view of the given builder in place of the one shown so far.
   */
  void setCurrentViewBuilder(com.intellij.openapi.graph.builder.GraphBuilder<?, ?> builder);
}
