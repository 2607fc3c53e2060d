/*
 * Writes one GraphML key definition and its per-element data values against a GraphMLWriteContext.
 * Key definition content comes from the add methods, getKeyDefinitionAttributes and
 * writeKeyDefinitionContent. Each value comes from getDataTagAttributes, isDefaultValue and
 * writeValue. Scope, valid scopes, precedence, default value and a write-key-default flag are
 * configured through paired getters and setters.
 */
package com.intellij.openapi.graph.io.graphml.output;

import com.intellij.openapi.graph.io.graphml.KeyScope;
import com.intellij.openapi.graph.io.graphml.KeyType;
import java.util.Collection;
import java.util.Set;

public interface AbstractOutputHandler
{
  KeyScope getScope();
  void setScope(KeyScope _scope);
  void onQueryOutputHandler(QueryOutputHandlersEvent _event) throws java.lang.Throwable;
  void addNameToKeyDefinition(String _name);
  void addUriToKeyDefinition(String _uri);
  void addTypeToKeyDefinition(KeyType _type);
  void addScopeToKeyDefinition(KeyScope _scope);
  java.lang.Object getDefaultValue();
  void setDefaultValue(java.lang.Object _value);
  boolean hasDefaultValueAssigned();
  WritePrecedence getPrecedence();
  void setPrecedence(WritePrecedence _precedence);
  Collection getKeyDefinitionAttributes();
  Collection getDataTagAttributes();
  /**
   * Declares throws Throwable, as do writeValue, writeKeyDefinitionContent and
   * onQueryOutputHandler, so callers must handle checked exceptions.
   */
  boolean isDefaultValue(GraphMLWriteContext _ctx) throws java.lang.Throwable;
  Set getValidScopes();
  void setValidScopes(Set _validScopes);
  void writeValue(GraphMLWriteContext _ctx) throws java.lang.Throwable;
  void writeKeyDefinitionContent(GraphMLWriteContext _ctx) throws java.lang.Throwable;
  void setWriteKeyDefault(boolean _writeKeyDefault);
  boolean isWriteKeyDefault();
}
