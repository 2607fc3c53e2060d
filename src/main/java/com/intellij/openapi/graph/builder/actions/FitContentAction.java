/*
 * Fits the whole graph into the visible area with the animate flag on. It goes through the builder
 * when the event has one, otherwise it goes directly through GraphAnimationService on the graph's
 * view.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.services.GraphAnimationService;
import com.intellij.openapi.graph.view.Graph2D;

import org.jetbrains.annotations.NotNull;

public class FitContentAction extends AbstractGraphAction {
  public void actionPerformed(@NotNull AnActionEvent e, @NotNull Graph2D graph) {
    GraphBuilder builder = getBuilder(e);
    if (builder != null) builder.fitContent(true);
    else{
      GraphAnimationService.getInstance().fitContent(getGraph2DView(graph), true);
    }
  }
}
