package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.impl.GraphBase;

import graphlib.base.EdgeListHandle;

/**
 * Adapter over an edge list delegee of type EdgeListHandle.
 */
public class EdgeListImpl extends GraphBase implements EdgeList
{
  private final EdgeListHandle _delegee;

  /**
   * The delegee is handed to GraphBase and also kept here under its own type.
   */
  public EdgeListImpl(final EdgeListHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
