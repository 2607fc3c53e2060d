/*
 * Describes the underlying graph that a builder draws. It supplies node and edge collections, each
 * edge's source and target, display names, and edge creation between two nodes. Grouping is
 * optional and defaults to a model with no groups.
 */
package com.intellij.openapi.graph.builder;

import com.intellij.openapi.Disposable;

import java.util.Collection;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public abstract class GraphDataModel<N,E> implements Disposable {

  public abstract @NotNull @Unmodifiable Collection<N> getNodes();

  public abstract @NotNull @Unmodifiable Collection<E> getEdges();

  public abstract @NotNull N getSourceNode(E edge);

  public abstract @NotNull N getTargetNode(E edge);

  public abstract @NotNull String getNodeName(N node);

  public abstract @NotNull String getEdgeName(E edge);

  /**
   * A null result means no edge was created for the pair.
   */
  public abstract @Nullable E createEdge(@NotNull N from, @NotNull N to);

  /**
   * These defaults report no group for any node and an empty set of group nodes, so a model
   * without grouping needs no overrides.
   */
  public @Nullable NodeGroupDescriptor getGroup(N node) {
    return null;
  }
  
  public @Nullable NodeGroupDescriptor getGroup(NodeGroupDescriptor node) {
    return null;
  }

  public @NotNull Collection<? extends NodeGroupDescriptor> getGroupNodes() {
    return Collections.emptySet();
  }
}
