package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;

import graphlib.base.GraphHandle;

/**
 * Adapter over a graph delegee of type GraphHandle.
 */
public class GraphImpl extends GraphBase implements Graph
{
  private final GraphHandle _delegee;

  /**
   * The delegee goes to GraphBase and also into a field of its own type.
   */
  public GraphImpl(final GraphHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
