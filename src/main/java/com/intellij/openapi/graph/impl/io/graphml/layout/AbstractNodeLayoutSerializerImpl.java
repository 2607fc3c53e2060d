/*
 * Adapts a delegee to the public AbstractNodeLayoutSerializer interface. The name and namespace
 * getters return the delegee's strings unchanged, and each serialization or deserialization event
 * is converted with GraphBase.unwrap before it is passed on. The delegee goes to the GraphBase
 * constructor and is also kept in a typed field.
 */
package com.intellij.openapi.graph.impl.io.graphml.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.input.DeserializationEvent;
import com.intellij.openapi.graph.io.graphml.layout.AbstractNodeLayoutSerializer;
import com.intellij.openapi.graph.io.graphml.output.SerializationEvent;

import j.n.j.N.F;
import j.n.j.j.r;
import j.n.j.t.d;

public abstract class AbstractNodeLayoutSerializerImpl extends GraphBase implements AbstractNodeLayoutSerializer
{
  private final r _delegee;

  public AbstractNodeLayoutSerializerImpl(final r delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public String getName()
  {
    return _delegee.t();
  }

  public String getNamespaceURI()
  {
    return _delegee.N();
  }

  public String getNamespacePrefix()
  {
    return _delegee.j();
  }

  public void onHandleDeserialization(final DeserializationEvent _deserializationEvent) throws Throwable
  {
    // The unwrapped event is cast to d, so an event that does not unwrap to that type fails with
    // ClassCastException. Any Throwable from the delegee propagates, since nothing here catches
    // it.
    _delegee.j((d) GraphBase.unwrap(_deserializationEvent, d.class));
  }

  public void onHandleSerialization(final SerializationEvent _serializationEvent) throws Throwable
  {
    // The outgoing event is handled the same way, but is cast to F.
    _delegee.j((F) GraphBase.unwrap(_serializationEvent, F.class));
  }
}
