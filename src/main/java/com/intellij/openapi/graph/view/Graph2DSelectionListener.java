/*
 * Callback that receives a Graph2DSelectionEvent and is registered through
 * Graph2D.addGraph2DSelectionListener.
 */
package com.intellij.openapi.graph.view;

public interface Graph2DSelectionListener
{
  void onGraph2DSelectionEvent(Graph2DSelectionEvent event);
}
