package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.io.GraphMLIOHandler;

import j.n.Z;

/**
 * Adapter over a GraphML file handler delegee of type Z; the zipped GraphML handler builds on it.
 */
public class GraphMLIOHandlerImpl extends IOHandlerImpl implements GraphMLIOHandler
{
  private final Z _delegee;

  /**
   * The delegee is passed up to IOHandlerImpl as well as kept here under its own type Z.
   */
  public GraphMLIOHandlerImpl(final Z delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
