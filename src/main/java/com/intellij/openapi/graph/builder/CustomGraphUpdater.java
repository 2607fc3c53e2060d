package com.intellij.openapi.graph.builder;

import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;

import java.util.Collection;

/**
 * Updates the graph after the builder has mirrored the data model into it.
 */
public abstract class CustomGraphUpdater {
  /**
   * @param nodesForSizeUpdate the model nodes whose size the update set
   */
  public abstract void update(Graph2D graph, Graph2DView view, Collection<?> nodesForSizeUpdate);
}
