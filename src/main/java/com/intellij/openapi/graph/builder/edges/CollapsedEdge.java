package com.intellij.openapi.graph.builder.edges;

/**
 * Several model edges shown as one graph edge.
 */
public interface CollapsedEdge {
}
