package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.io.GMLIOHandler;

import core.io.GMLIOHandlerHandle;

/**
 * Adapter over a GML file handler delegee of type GMLIOHandlerHandle; the XGML handler builds on it.
 */
public class GMLIOHandlerImpl extends IOHandlerImpl implements GMLIOHandler
{
  private final GMLIOHandlerHandle _delegee;

  /**
   * The delegee is passed up to IOHandlerImpl, and each level keeps it under the type that level
   * needs.
   */
  public GMLIOHandlerImpl(final GMLIOHandlerHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
