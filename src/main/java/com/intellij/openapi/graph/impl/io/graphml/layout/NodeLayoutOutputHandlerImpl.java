/*
 * Exposes a delegee as a NodeLayoutOutputHandler and gives the same delegee to
 * AbstractOutputHandlerImpl.
 */
package com.intellij.openapi.graph.impl.io.graphml.layout;

import com.intellij.openapi.graph.impl.io.graphml.output.AbstractOutputHandlerImpl;
import com.intellij.openapi.graph.io.graphml.layout.NodeLayoutOutputHandler;

import j.n.j.j.s;

import java.util.Collection;

public class NodeLayoutOutputHandlerImpl extends AbstractOutputHandlerImpl implements NodeLayoutOutputHandler
{
  private final s _delegee;

  public NodeLayoutOutputHandlerImpl(final s delegee)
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
