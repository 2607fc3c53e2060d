package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2D;

import j.Z.Pu;

/**
 * Adapter over a graph delegee of type Pu.
 */
public class Graph2DImpl extends GraphBase implements Graph2D
{
  private final Pu _delegee;

  public Graph2DImpl(final Pu delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
