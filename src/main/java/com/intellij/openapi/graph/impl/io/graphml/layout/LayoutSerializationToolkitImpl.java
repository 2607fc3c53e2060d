/*
 * Declares no methods; the delegee is passed to GraphBase and also kept in a field of its exact
 * type.
 */
package com.intellij.openapi.graph.impl.io.graphml.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.layout.LayoutSerializationToolkit;

import j.n.j.j.h;

public class LayoutSerializationToolkitImpl extends GraphBase implements LayoutSerializationToolkit
{
  private final h _delegee;

  public LayoutSerializationToolkitImpl(final h delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }
}
