package com.intellij.openapi.graph.builder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A group of the nodes of a graph data model, shown as a group node, open or closed, in its parent group.
 */
public abstract class NodesGroup implements NodeGroupDescriptor {
  public abstract @NotNull String getGroupName();

  public abstract boolean isClosed();

  public abstract void setClosed(boolean closed);

  /**
   * null for a group with no parent group.
   */
  public abstract @Nullable NodesGroup getParent();
}
