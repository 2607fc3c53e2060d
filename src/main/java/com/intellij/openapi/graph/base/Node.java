/*
 * A node that can report the Graph it belongs to.
 */
package com.intellij.openapi.graph.base;

public interface Node
{
  Graph getGraph();
}
