/*
 * A YCursor over nodes; node() returns the current element as a Node.
 */
package com.intellij.openapi.graph.base;

public interface NodeCursor extends YCursor
{
  Node node();
}
