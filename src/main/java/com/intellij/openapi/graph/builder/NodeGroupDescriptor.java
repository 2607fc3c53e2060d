package com.intellij.openapi.graph.builder;

/**
 * A group of model nodes, shown as a group node.
 */
public interface NodeGroupDescriptor {
}
