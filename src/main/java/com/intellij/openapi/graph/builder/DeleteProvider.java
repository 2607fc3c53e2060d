package com.intellij.openapi.graph.builder;

import com.intellij.openapi.actionSystem.DataKey;

/**
 * Deletes model nodes and edges for the graph's delete action; a graph component gives it under DELETE_PROVIDER.
 */
public interface DeleteProvider<N, E> {
  DataKey<DeleteProvider> DELETE_PROVIDER = DataKey.create("Graph.DeleteProvider");

  boolean canDeleteNode(N node);

  boolean canDeleteEdge(E edge);

  boolean deleteNode(N node);

  boolean deleteEdge(E edge);
}
