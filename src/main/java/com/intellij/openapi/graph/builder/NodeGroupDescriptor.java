package com.intellij.openapi.graph.builder;

import com.intellij.openapi.graph.view.hierarchy.GroupNodeRealizer;

import org.jetbrains.annotations.Nullable;

/**
 * A group of model nodes, shown as a group node.
 */
public interface NodeGroupDescriptor {
  /**
   * The realizer of the group node; null keeps the graph's default one.
   */
  @Nullable GroupNodeRealizer createGroupNodeRealizer();
}
