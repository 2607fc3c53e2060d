/*
 * An edge that reports its source and target Nodes and its Graph.
 */
package com.intellij.openapi.graph.base;

public interface Edge
{
  Node source();
  Node target();
  Graph getGraph();
}
