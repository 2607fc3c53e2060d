/*
 * Declares no methods; the delegee is passed to GraphBase and also kept in a field of its exact
 * type.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.SerializationProperties;

import j.n.j.N.U;

public class SerializationPropertiesImpl extends GraphBase implements SerializationProperties
{
  private final U _delegee;

  public SerializationPropertiesImpl(final U delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }
}
