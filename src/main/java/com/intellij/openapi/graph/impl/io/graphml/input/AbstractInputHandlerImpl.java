package com.intellij.openapi.graph.impl.io.graphml.input;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.input.AbstractInputHandler;

import j.n.j.t.F;

/**
 * Adapter over a GraphML input handler delegee of type F; the layout and data input handlers build on it.
 */
public class AbstractInputHandlerImpl extends GraphBase implements AbstractInputHandler
{
  private final F _delegee;

  /**
   * GraphBase and this field hold one object, kept here typed as F for the subclasses built on it.
   */
  public AbstractInputHandlerImpl(final F delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
