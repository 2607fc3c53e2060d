/*
 * Exposes a delegee as a SerializationHandler, converting each serialization event before
 * forwarding it.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.SerializationEvent;
import com.intellij.openapi.graph.io.graphml.output.SerializationHandler;

import j.n.j.N.F;
import j.n.j.N.L;

public class SerializationHandlerImpl extends GraphBase implements SerializationHandler
{
  private final L _delegee;

  public SerializationHandlerImpl(final L delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public void onHandleSerialization(final SerializationEvent _serializationEvent) throws Throwable
  {
    // A non-matching event fails at the cast to F. Throwables from the delegee propagate
    // unchanged.
    _delegee.j((F) GraphBase.unwrap(_serializationEvent, F.class));
  }
}
