package com.intellij.openapi.graph.builder.event;

/**
 * What a user did to a builder's view, told to its listeners before and after.
 */
public enum GraphBuilderEvent {
  /**
   * Separate from NODES_MOVED so listeners can tell keyboard moves apart.
   */
  GRAPH_MOVED,
  NODES_MOVED,
  NODES_MOVED_BY_KEYBOARD,
  EDGE_MOVED
}
