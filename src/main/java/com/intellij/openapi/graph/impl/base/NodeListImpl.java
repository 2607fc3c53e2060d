/*
 * Each call to nodes() builds a new NodeCursorHandle over the delegee and wraps it as a
 * NodeCursor, so every call returns a different cursor object.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;

import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeListHandle;

/**
 * Adapter over a node list delegee of type NodeListHandle.
 */
public class NodeListImpl extends GraphBase implements NodeList
{
  private final NodeListHandle _delegee;

  public NodeListImpl(final NodeListHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public NodeCursor nodes()
  {
    // The handle is created per call rather than cached, so two callers never share one cursor
    // object.
    return (NodeCursor)GraphBase.wrap(new NodeCursorHandle(_delegee), NodeCursor.class);
  }
}
