package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.AbstractReadNodePortHandler;

import core.io.graphml.graph2d.AbstractReadNodePortHandlerHandle;

/**
 * Adapter over a node port reader delegee of type AbstractReadNodePortHandlerHandle; the geometry, graphics and user
 * data readers build on it.
 */
public class AbstractReadNodePortHandlerImpl extends GraphBase implements AbstractReadNodePortHandler
{
  private final AbstractReadNodePortHandlerHandle _delegee;

  /**
   * The handle goes to GraphBase and is also held under its own type. The reader subclasses pass
   * their delegee through this constructor.
   */
  public AbstractReadNodePortHandlerImpl(final AbstractReadNodePortHandlerHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
