/*
 * Forwards the AbstractOutputHandler API to a delegee of type C. Scope, valid scopes, default
 * value, precedence and the write-key-default flag are read and written on the delegee. Key
 * definition name, URI, type and scope are added through it. Writing the value or the key
 * definition content passes a GraphMLWriteContext unwrapped to a. No state is held here, so a
 * subclass handing the same delegee to this constructor shares every one of these settings.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.KeyScope;
import com.intellij.openapi.graph.io.graphml.KeyType;
import com.intellij.openapi.graph.io.graphml.output.AbstractOutputHandler;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.QueryOutputHandlersEvent;
import com.intellij.openapi.graph.io.graphml.output.WritePrecedence;

import j.n.j.N.C;
import j.n.j.N.Y;
import j.n.j.N.a;
import j.n.j.N.n;
import j.n.j.o;

import java.util.Collection;
import java.util.Set;

public abstract class AbstractOutputHandlerImpl extends GraphBase implements AbstractOutputHandler
{
  private final C _delegee;

  public AbstractOutputHandlerImpl(final C delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public KeyScope getScope()
  {
    return (KeyScope) GraphBase.wrap(this._delegee.j_6(), KeyScope.class);
  }

  public void setScope(KeyScope _scope)
  {
    // setScope and addScopeToKeyDefinition unwrap to the same type j.n.j.K but call different
    // delegee methods, j here and N there. They are not interchangeable.
    this._delegee.j((j.n.j.K) GraphBase.unwrap(_scope, j.n.j.K.class));
  }

  public void onQueryOutputHandler(QueryOutputHandlersEvent _event) throws java.lang.Throwable
  {
    // Declares Throwable and catches nothing, so delegee failures reach the caller unchanged; the
    // same holds for isDefaultValue, writeValue and writeKeyDefinitionContent.
    this._delegee.j((j.n.j.N.Y) GraphBase.unwrap(_event, Y.class));
  }

  public void addNameToKeyDefinition(String _name)
  {
    // The name goes to the single-String method j and the URI to N. With identical parameter
    // types, only the method name separates them.
    this._delegee.j(_name);
  }

  public void addUriToKeyDefinition(String _uri)
  {
    this._delegee.N(_uri);
  }

  public void addTypeToKeyDefinition(KeyType _type)
  {
    this._delegee.j((j.n.j.o) GraphBase.unwrap(_type, o.class));
  }

  public void addScopeToKeyDefinition(KeyScope _scope)
  {
    this._delegee.N((j.n.j.K) GraphBase.unwrap(_scope, j.n.j.K.class));
  }

  public java.lang.Object getDefaultValue()
  {
    return GraphBase.wrap(this._delegee.j_7(), Object.class);
  }

  public void setDefaultValue(java.lang.Object _value)
  {
    // The value is unwrapped with Object as the target before being stored.
    // hasDefaultValueAssigned returns the delegee's own boolean rather than testing this value.
    this._delegee.j((java.lang.Object) GraphBase.unwrap(_value, Object.class));
  }

  public boolean hasDefaultValueAssigned()
  {
    return this._delegee.j_8();
  }

  public WritePrecedence getPrecedence()
  {
    return (WritePrecedence) GraphBase.wrap(this._delegee.j_4(), WritePrecedence.class);
  }

  public void setPrecedence(WritePrecedence _precedence)
  {
    this._delegee.j((j.n.j.N.n) GraphBase.unwrap(_precedence, n.class));
  }

  public Collection getKeyDefinitionAttributes()
  {
    // The collection is returned without GraphBase.wrap, unlike the object-valued getters, so its
    // elements are not converted to interface types. getDataTagAttributes and getValidScopes work
    // the same way.
    return this._delegee.N();
  }

  public Collection getDataTagAttributes()
  {
    return this._delegee.j();
  }

  public boolean isDefaultValue(GraphMLWriteContext _ctx) throws java.lang.Throwable
  {
    return this._delegee.j_5((j.n.j.N.a) GraphBase.unwrap(_ctx, a.class));
  }

  public Set getValidScopes()
  {
    return this._delegee.j_9();
  }

  public void setValidScopes(Set _validScopes)
  {
    // The set is passed to the delegee as given, with no unwrap of its elements.
    this._delegee.j(_validScopes);
  }

  public void writeValue(GraphMLWriteContext _ctx) throws java.lang.Throwable
  {
    this._delegee.j((j.n.j.N.a) GraphBase.unwrap(_ctx, a.class));
  }

  public void writeKeyDefinitionContent(GraphMLWriteContext _ctx) throws java.lang.Throwable
  {
    this._delegee.N((j.n.j.N.a) GraphBase.unwrap(_ctx, a.class));
  }

  public void setWriteKeyDefault(boolean _writeKeyDefault)
  {
    this._delegee.j(_writeKeyDefault);
  }

  public boolean isWriteKeyDefault()
  {
    return this._delegee.N_5();
  }
}
