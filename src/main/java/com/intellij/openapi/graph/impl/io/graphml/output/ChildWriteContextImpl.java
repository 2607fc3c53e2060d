/*
 * Presents a delegee child write context of type j_2 as ChildWriteContext. It gives access to the
 * parent context, writer, graph, object stack, current object, lookups, serialization properties
 * and write events, and it serializes objects. Every method forwards to the delegee, unwrapping
 * object arguments and wrapping object results. Lookups, properties and the writer are therefore
 * held by the delegee, not here.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.ChildWriteContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.WriteEventHandler;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;

import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.N.j_2;

import java.util.Collection;

public class ChildWriteContextImpl extends GraphBase implements ChildWriteContext
{
  private final j_2 _delegee;

  public ChildWriteContextImpl(final j_2 delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public java.lang.Object lookup(java.lang.Class _key)
  {
    // Class keys pass through unchanged. Values are unwrapped when set and wrapped with Object as
    // the target when read.
    return GraphBase.wrap(this._delegee.j(_key), Object.class);
  }

  public void setLookup(java.lang.Class _key, java.lang.Object _value)
  {
    this._delegee.j(_key, (java.lang.Object) GraphBase.unwrap(_value, Object.class));
  }

  public void removeLookup(java.lang.Class _key)
  {
    this._delegee.j_5(_key);
  }

  public Collection getObjectStack()
  {
    // The stack collection is returned without GraphBase.wrap, so its elements are not converted.
    return this._delegee.N();
  }

  public java.lang.Object getCurrentObject()
  {
    return GraphBase.wrap(this._delegee.N_4(), Object.class);
  }

  public WriteEventHandler getWriteEvents()
  {
    return (WriteEventHandler) GraphBase.wrap(this._delegee.j(), WriteEventHandler.class);
  }

  public GraphMLWriteContext getParentContext()
  {
    // The parent context is wrapped as GraphMLWriteContext on each call.
    return (GraphMLWriteContext) GraphBase.wrap(this._delegee.j_6(), GraphMLWriteContext.class);
  }

  public XmlWriter getWriter()
  {
    return (XmlWriter) GraphBase.wrap(this._delegee.j_4(), XmlWriter.class);
  }

  public void setWriter(XmlWriter _writer)
  {
    this._delegee.j((j.n.j.N.g) GraphBase.unwrap(_writer, g.class));
  }

  public Graph getGraph()
  {
    return (Graph) GraphBase.wrap(this._delegee.N_5(), Graph.class);
  }

  public java.lang.Object getSerializationProperty(java.lang.Object _key)
  {
    // Property keys are arbitrary objects, so unlike lookup keys they go through GraphBase.unwrap.
    // Get, set and remove all do this, so each one uses the key's unwrapped form.
    return GraphBase.wrap(this._delegee.N((java.lang.Object) GraphBase.unwrap(_key, Object.class)), Object.class);
  }

  public void serialize(java.lang.Object _o) throws java.lang.Throwable
  {
    // Only the object is unwrapped here, and delegee failures propagate as Throwable.
    this._delegee.j((java.lang.Object) GraphBase.unwrap(_o, Object.class));
  }

  public void serialize(GraphMLWriteContext _o, java.lang.Object _context, java.lang.Class _target) throws java.lang.Throwable
  {
    // The context argument is unwrapped to a and the extra object to Object, while the target
    // Class is passed unchanged.
    this._delegee.j((j.n.j.N.a) GraphBase.unwrap(_o, a.class), (java.lang.Object) GraphBase.unwrap(_context, Object.class), _target);
  }

  public void setSerializationProperty(java.lang.Object _key, java.lang.Object _value)
  {
    this._delegee.j((java.lang.Object) GraphBase.unwrap(_key, Object.class), (java.lang.Object) GraphBase.unwrap(_value, Object.class));
  }

  public void removeSerializationProperty(java.lang.Object _key)
  {
    this._delegee.N_6((java.lang.Object) GraphBase.unwrap(_key, Object.class));
  }
}
