/*
 * A list of nodes, walked through the NodeCursor that nodes() returns.
 */
package com.intellij.openapi.graph.base;

public interface NodeList
{
  NodeCursor nodes();
}
