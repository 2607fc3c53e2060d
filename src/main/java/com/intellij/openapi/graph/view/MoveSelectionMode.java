/*
 * Drags the selected nodes. A left press records the pointer position, and each left drag shifts
 * every selected node by the pointer's change since the last event. The release hands control back
 * through reactivateParent.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;

/**
 * The mode moving the selected nodes by the mouse's drag, until the button is released.
 */
public class MoveSelectionMode extends ViewMode
{
  private double myLastX;
  private double myLastY;

  public NodeList getNodesToBeMoved()
  {
    return GraphManager.getGraphManager().createNodeList(getGraph2D().selectedNodes());
  }

  @Override
  public void mousePressedLeft(double x, double y)
  {
    myLastX = x;
    myLastY = y;
  }

  @Override
  public void mouseDraggedLeft(double x, double y)
  {
    final Graph2D graph = getGraph2D();
    for (NodeCursor nodes = getNodesToBeMoved().nodes(); nodes.ok(); nodes.next()) {
      final NodeRealizer realizer = graph.getRealizer(nodes.node());
      // Example: last position (10, 20) and now (15, 18) moves each node by (5, -2). Storing (15,
      // 18) below keeps the next step relative to this one instead of to the press.
      realizer.setLocation(realizer.getX() + x - myLastX, realizer.getY() + y - myLastY);
    }
    myLastX = x;
    myLastY = y;
    graph.updateViews();
  }

  @Override
  public void mouseReleasedLeft(double x, double y)
  {
    reactivateParent();
  }
}
