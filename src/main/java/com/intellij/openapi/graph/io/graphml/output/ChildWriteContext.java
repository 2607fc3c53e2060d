/*
 * Write context for a GraphML child element: a Class-keyed lookup table, a separate Object-keyed
 * property table, the object stack, a replaceable XmlWriter, and serialize calls.
 */
package com.intellij.openapi.graph.io.graphml.output;

import com.intellij.openapi.graph.base.Graph;
import java.util.Collection;

public interface ChildWriteContext
{
  java.lang.Object lookup(java.lang.Class _key);
  void setLookup(java.lang.Class _key, java.lang.Object _value);
  void removeLookup(java.lang.Class _key);
  Collection getObjectStack();
  java.lang.Object getCurrentObject();
  WriteEventHandler getWriteEvents();
  GraphMLWriteContext getParentContext();
  XmlWriter getWriter();
  void setWriter(XmlWriter _writer);
  Graph getGraph();
  java.lang.Object getSerializationProperty(java.lang.Object _key);
  void serialize(java.lang.Object _o) throws java.lang.Throwable;
  /**
   * This overload also takes a parent context, a context object and a target Class; both overloads
   * may throw any Throwable.
   */
  void serialize(GraphMLWriteContext _o, java.lang.Object _context, java.lang.Class _target) throws java.lang.Throwable;
  void setSerializationProperty(java.lang.Object _key, java.lang.Object _value);
  void removeSerializationProperty(java.lang.Object _key);
}
