package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.DataAcceptor;
import com.intellij.openapi.graph.impl.GraphBase;

import j.t.y;

/**
 * Adapter over a data acceptor delegee of type y.
 */
public class DataAcceptorImpl extends GraphBase implements DataAcceptor
{
  private final y _delegee;

  /**
   * The delegee goes both to GraphBase and into a field that keeps its own type.
   */
  public DataAcceptorImpl(final y delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
