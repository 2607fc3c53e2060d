/*
 * Adds edge() on top of the generic cursor. It takes the delegee's current edge, passes it through
 * GraphBase.wrap with Edge.class and casts the result. Movement and size come from YCursorImpl,
 * which gets the same delegee.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.impl.GraphBase;

import graphlib.base.EdgeCursorHandle;

/**
 * Cursor adapter over a delegee of type EdgeCursorHandle.
 */
public class EdgeCursorImpl extends YCursorImpl implements EdgeCursor
{
  private final EdgeCursorHandle _delegee;

  public EdgeCursorImpl(final EdgeCursorHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public Edge edge()
  {
    return (Edge) GraphBase.wrap(_delegee.edge(), Edge.class);
  }
}
