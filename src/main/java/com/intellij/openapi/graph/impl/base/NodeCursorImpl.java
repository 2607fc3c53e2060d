/*
 * Adds node() on top of the generic cursor. It takes the delegee's current node, passes it through
 * GraphBase.wrap with Node.class and casts the result. Movement and size come from YCursorImpl,
 * which gets the same delegee.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.impl.GraphBase;

import graphlib.base.NodeCursorHandle;

/**
 * Cursor adapter over a delegee of type NodeCursorHandle.
 */
public class NodeCursorImpl extends YCursorImpl implements NodeCursor
{
  private final NodeCursorHandle _delegee;

  public NodeCursorImpl(final NodeCursorHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public Node node()
  {
    return (Node) GraphBase.wrap(_delegee.node(), Node.class);
  }
}
