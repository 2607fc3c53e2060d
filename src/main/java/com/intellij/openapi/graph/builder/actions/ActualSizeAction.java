/*
 * Resets zoom to 1 through the builder when the event carries one, otherwise directly on the view
 * that shows the graph.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.view.Graph2D;

import org.jetbrains.annotations.NotNull;

public class ActualSizeAction extends AbstractGraphAction {
  public void actionPerformed(@NotNull AnActionEvent e, @NotNull Graph2D graph) {
    //noinspection TooBroadScope
    GraphBuilder builder = getBuilder(e);
    if (builder != null) builder.setZoom(1);
    else getGraph2DView(graph).setZoom(1);
  }
}
