/*
 * Passes its delegee up to GraphMLWriteExceptionImpl, so the inherited getIOException returns this
 * same object.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.io.graphml.output.SerializationNotSupportedException;

import j.n.j.N.r;

public class SerializationNotSupportedExceptionImpl extends GraphMLWriteExceptionImpl implements SerializationNotSupportedException
{
  private final r _delegee;

  public SerializationNotSupportedExceptionImpl(final r delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }
}
