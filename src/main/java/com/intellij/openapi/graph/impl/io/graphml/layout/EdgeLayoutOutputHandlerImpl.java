/*
 * Exposes a delegee as an EdgeLayoutOutputHandler and gives the same delegee to
 * AbstractOutputHandlerImpl.
 */
package com.intellij.openapi.graph.impl.io.graphml.layout;

import com.intellij.openapi.graph.impl.io.graphml.output.AbstractOutputHandlerImpl;
import com.intellij.openapi.graph.io.graphml.layout.EdgeLayoutOutputHandler;

import j.n.j.j.y;

import java.util.Collection;

public class EdgeLayoutOutputHandlerImpl extends AbstractOutputHandlerImpl implements EdgeLayoutOutputHandler
{
  private final y _delegee;

  public EdgeLayoutOutputHandlerImpl(final y delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public Collection getKeyDefinitionAttributes()
  {
    // The raw-typed collection comes back exactly as the delegee returns it, with no per-element
    // wrapping.
    return _delegee.N();
  }
}
