/*
 * Snapshots each node's frame before and after an action and registers one undoable action with
 * the project's UndoManager. Undo and redo each hand a restore of one snapshot to a consumer the
 * caller supplies, which decides how and whether to run it. Restoring writes size and location
 * through each node's realizer, then repaints.
 */
package com.intellij.openapi.graph.services;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.command.undo.UndoManager;
import com.intellij.openapi.command.undo.UndoableAction;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.NodeRealizer;

import java.awt.geom.Rectangle2D;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Makes actions that only move nodes undoable: the node frames before and after the action are kept, and undo
 * or redo puts them back, through the callbacks given.
 */
public class GraphUndoService {

  public static GraphUndoService getInstance() {
    return ApplicationManager.getApplication().getService(GraphUndoService.class);
  }

  public void performPositionsOnlyChangingAction(GraphBuilder<?, ?> builder, String name, Runnable action) {
    // Undo and redo run the restore at once.
    performPositionsOnlyChangingAction(builder, name, action, Runnable::run, Runnable::run);
  }

  public void performPositionsOnlyChangingAction(GraphBuilder<?, ?> builder,
                                                 String name,
                                                 Runnable action,
                                                 Consumer<Runnable> undo,
                                                 Consumer<Runnable> redo) {
    // Taken before the action runs; if the action throws, nothing is registered.
    final Map<Node, Rectangle2D> before = frames(builder.getGraph());
    action.run();
    final Map<Node, Rectangle2D> after = frames(builder.getGraph());
    UndoManager.getInstance(builder.getProject()).undoableActionPerformed(new UndoableAction() {
      @Override
      public void undo() {
        // Only nodes captured before the action are restored, so a node the action added keeps its
        // place on undo.
        undo.accept(() -> restore(builder, before));
      }

      @Override
      public void redo() {
        redo.accept(() -> restore(builder, after));
      }
    });
  }

  private static Map<Node, Rectangle2D> frames(Graph2D graph) {
    final Map<Node, Rectangle2D> frames = new LinkedHashMap<>();
    for (Node node : graph.getNodeArray()) {
      final NodeRealizer realizer = graph.getRealizer(node);
      // Stores the realizer's x, y and size, the same values restore writes back.
      frames.put(node, new Rectangle2D.Double(realizer.getX(), realizer.getY(), realizer.getWidth(), realizer.getHeight()));
    }
    return frames;
  }

  private static void restore(GraphBuilder<?, ?> builder, Map<Node, Rectangle2D> frames) {
    final Graph2D graph = builder.getGraph();
    frames.forEach((node, frame) -> {
      final NodeRealizer realizer = graph.getRealizer(node);
      realizer.setSize(frame.getWidth(), frame.getHeight());
      // Location is written after size, so the recorded x and y are the final position whatever
      // setSize does to it.
      realizer.setLocation(frame.getX(), frame.getY());
    });
    graph.updateViews();
  }
}
