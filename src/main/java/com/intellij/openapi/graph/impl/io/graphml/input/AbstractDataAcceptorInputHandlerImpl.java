package com.intellij.openapi.graph.impl.io.graphml.input;

import com.intellij.openapi.graph.io.graphml.input.AbstractDataAcceptorInputHandler;

import core.io.graphml.input.AbstractDataAcceptorInputHandlerHandle;

/**
 * Adapter over a GraphML input handler delegee that stores the values read in a data acceptor; the typed data
 * input handlers build on it.
 */
public class AbstractDataAcceptorInputHandlerImpl extends AbstractInputHandlerImpl implements AbstractDataAcceptorInputHandler
{
  private final AbstractDataAcceptorInputHandlerHandle _delegee;

  /**
   * The handle is passed up to AbstractInputHandlerImpl and also kept here under its narrower
   * type, so calls to the acceptor need no cast.
   */
  public AbstractDataAcceptorInputHandlerImpl(final AbstractDataAcceptorInputHandlerHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
