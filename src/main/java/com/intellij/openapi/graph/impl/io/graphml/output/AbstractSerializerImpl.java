/*
 * Forwards the AbstractSerializer API to a delegee of type P. The event callback, the canHandle
 * check and the serialization of one item each unwrap their arguments to the delegee's types
 * before calling it.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.AbstractSerializer;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.SerializationEvent;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;

import j.n.j.N.F;
import j.n.j.N.P;
import j.n.j.N.a;
import j.n.j.N.g;

public abstract class AbstractSerializerImpl extends GraphBase implements AbstractSerializer
{
  private final P _delegee;

  public AbstractSerializerImpl(final P delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public void onHandleSerialization(SerializationEvent _event) throws java.lang.Throwable
  {
    // Both this method and canHandle unwrap the event to F, but they call different delegee
    // methods, j and j_4.
    this._delegee.j((j.n.j.N.F) GraphBase.unwrap(_event, F.class));
  }

  public void serializeItem(java.lang.Object _object, XmlWriter _xmlWriter, GraphMLWriteContext _ctx) throws java.lang.Throwable
  {
    // The item, writer and context are unwrapped independently, to Object, g and a. They are
    // passed in the order received, and Throwable from the delegee is not caught.
    this._delegee.j((java.lang.Object) GraphBase.unwrap(_object, Object.class), (j.n.j.N.g) GraphBase.unwrap(_xmlWriter, g.class), (j.n.j.N.a) GraphBase.unwrap(_ctx, a.class));
  }

  public boolean canHandle(SerializationEvent _event)
  {
    return this._delegee.j_4((j.n.j.N.F) GraphBase.unwrap(_event, F.class));
  }
}
