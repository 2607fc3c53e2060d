package io.graphml.output;

import app.reflect.GraphHandle;

import java.util.List;
import java.util.Map;

/**
 * What a handler or write hook sees while writing: the graph, the element being written and its
 * attributes, the services registered on the serializer and the properties set for this run. It is
 * the graph library's GraphML write context, so it is a j.n.j.N.a.
 */
public interface SerializationContext extends j.n.j.N.a
{
  GraphMLSerializer getSerializer();

  XmlWriter getWriter();

  GraphHandle getGraphHandle();

  /** The graph element being written. */
  Object getObject();

  /** The attributes to write on the element being written. */
  Map<String, String> getAttributes();

  /** The open scopes, outermost first. */
  List getSelection();

  /**
   * WriterContext looks services up on the serializer.
   */
  Object getService(Class type);

  /**
   * In SerializationProperties a value set for the run hides the serializer's property.
   */
  Object getValue(Object key);
}
