package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.IOHandler;

import core.io.IOHandlerHandle;

/**
 * Adapter over a file format handler delegee of type IOHandlerHandle; the handlers of each format build on it.
 */
public class IOHandlerImpl extends GraphBase implements IOHandler
{
  private final IOHandlerHandle _delegee;

  /**
   * This is the root of the handler chain, and GraphBase receives the same object that every
   * subclass keeps.
   */
  public IOHandlerImpl(final IOHandlerHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
