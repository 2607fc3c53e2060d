/*
 * Selection-moving mode that passes each node about to move through the hierarchy manager's
 * moveToLast before a drag starts. It brackets the drag with NODES_MOVED builder events. The first
 * drag step of an active gesture fires beforeActionPerformed, and the release fires
 * actionPerformed once, with a flag keeping the pair matched.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.event.GraphBuilderEvent;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;
import com.intellij.util.EventDispatcher;

import org.jetbrains.annotations.NotNull;

public class BaseGraphMoveSelectionMode extends MoveSelectionMode {
  private boolean myNodesMovedFlag;
  private final @NotNull GraphBuilder<?, ?> myBuilder;
  private final @NotNull EventDispatcher<GraphBuilderListener> myDispatcher;

  BaseGraphMoveSelectionMode(@NotNull GraphBuilder<?, ?> builder, @NotNull final EventDispatcher<GraphBuilderListener> dispatcher) {
    myBuilder = builder;
    myDispatcher = dispatcher;
  }

  @Override
  public void mousePressedLeft(double x, double y) {
    // The reordering runs before super.mousePressedLeft, so it is in place before the superclass
    // handles the press.
    HierarchyManager hierarchyManager = HierarchyManager.Statics.getInstance(getGraph2D());
    NodeCursor nodesToMove = this.getNodesToBeMoved().nodes();
    while (nodesToMove.ok()) {
      hierarchyManager.moveToLast(nodesToMove.node());
      nodesToMove.next();
    }
    super.mousePressedLeft(x, y);
  }

  @Override
  public void mouseDraggedLeft(double x, double y) {
    super.mouseDraggedLeft(x, y);
    if (isActive() && !myNodesMovedFlag) {
      myNodesMovedFlag = true;
      myDispatcher.getMulticaster().beforeActionPerformed(myBuilder, GraphBuilderEvent.NODES_MOVED);
    }
  }

  @Override
  public void mouseReleasedLeft(double x, double y) {
    super.mouseReleasedLeft(x, y);
    // Only a press followed by an active drag set the flag, so a plain click fires no
    // actionPerformed.
    if (myNodesMovedFlag) {
      myNodesMovedFlag = false;
      myDispatcher.getMulticaster().actionPerformed(myBuilder, GraphBuilderEvent.NODES_MOVED);
    }
  }
}
