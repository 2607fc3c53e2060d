/*
 * Lets API listeners read a library selection event: the graph comes back wrapped as a Graph2D,
 * and the node and edge flags are read from the delegee on each call.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DSelectionEvent;

import graph.view.Graph2DSelectionEventHandle;

public class Graph2DSelectionEventImpl extends GraphBase implements Graph2DSelectionEvent
{
  private final Graph2DSelectionEventHandle _delegee;

  public Graph2DSelectionEventImpl(final Graph2DSelectionEventHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public Graph2D getGraph2D()
  {
    return (Graph2D)GraphBase.wrap(_delegee.getGraph2D(), Graph2D.class);
  }

  public boolean isNodeSelection()
  {
    // The two flags are separate queries to the delegee; nothing in this adapter makes them
    // exclusive.
    return _delegee.isNodeSelection();
  }

  public boolean isEdgeSelection()
  {
    return _delegee.isEdgeSelection();
  }
}
