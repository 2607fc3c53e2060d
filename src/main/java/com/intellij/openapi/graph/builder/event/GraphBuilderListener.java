/*
 * Receives builder view events through two hooks, before and after; both default to doing nothing,
 * so implementers override only one.
 */
package com.intellij.openapi.graph.builder.event;

import com.intellij.openapi.graph.builder.GraphBuilder;

import java.util.EventListener;

public interface GraphBuilderListener extends EventListener {
  default void beforeActionPerformed(GraphBuilder<?, ?> builder, GraphBuilderEvent event) {
  }

  default void actionPerformed(GraphBuilder<?, ?> builder, GraphBuilderEvent event) {
  }
}
