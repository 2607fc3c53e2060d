package com.intellij.openapi.graph.view;

/**
 * A node or edge of a graph was selected or unselected.
 */
public interface Graph2DSelectionEvent
{
  Graph2D getGraph2D();
  /**
   * These tell which kind of element the event concerns.
   */
  boolean isNodeSelection();
  boolean isEdgeSelection();
}
