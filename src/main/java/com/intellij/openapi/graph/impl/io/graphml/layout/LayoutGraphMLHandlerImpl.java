/*
 * Declares no methods of its own, so its behaviour comes from GraphMLHandlerImpl, which receives
 * the same delegee through the constructor.
 */
package com.intellij.openapi.graph.impl.io.graphml.layout;

import com.intellij.openapi.graph.impl.io.graphml.GraphMLHandlerImpl;
import com.intellij.openapi.graph.io.graphml.layout.LayoutGraphMLHandler;

import j.n.j.j.N_2;

public class LayoutGraphMLHandlerImpl extends GraphMLHandlerImpl implements LayoutGraphMLHandler
{

  private final N_2 _delegee;

  public LayoutGraphMLHandlerImpl(final N_2 delegee) {
    super(delegee);
    this._delegee = delegee;
  }
}
