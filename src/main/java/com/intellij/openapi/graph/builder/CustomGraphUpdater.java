package com.intellij.openapi.graph.builder;

/**
 * Updates the graph after the builder has mirrored the data model into it.
 */
public abstract class CustomGraphUpdater {
  public abstract void update(GraphBuilder<?, ?> builder);
}
