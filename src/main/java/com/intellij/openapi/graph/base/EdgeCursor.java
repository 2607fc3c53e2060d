/*
 * A YCursor over edges; edge() returns the current element as an Edge.
 */
package com.intellij.openapi.graph.base;

public interface EdgeCursor extends YCursor
{
  Edge edge();
}
