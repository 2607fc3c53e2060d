/*
 * Holds the state shared while one element is serialized: the serializer and XML writer fixed at
 * construction, the current graph and object, the attributes gathered for that object, and a list
 * of scope handlers. getSelection and getScopes return the same list object. Service and value
 * lookups are passed on to the serializer's lookup and getProperty.
 */
package io.graphml.output;

import app.reflect.GraphHandle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WriterContext implements SerializationContext
{
  private final GraphMLSerializer serializer;
  private final XmlWriter writer;
  private GraphHandle graph;
  private Object object;
  /**
   * A LinkedHashMap, so attributes come back in the order they were put. setObject empties this
   * map instead of replacing it, so a map taken from getAttributes stays the live one.
   */
  private final Map<String, String> attributes = new LinkedHashMap<>();
  private final List<ScopeHandler> scopes = new ArrayList<>();

  public WriterContext(GraphMLSerializer serializer, XmlWriter writer)
  {
    this.serializer = serializer;
    this.writer = writer;
  }

  public GraphMLSerializer getSerializer()
  {
    return serializer;
  }

  public XmlWriter getWriter()
  {
    return writer;
  }

  public GraphHandle getGraphHandle()
  {
    return graph;
  }

  public void setGraph(GraphHandle graph)
  {
    this.graph = graph;
  }

  public Object getObject()
  {
    return object;
  }

  /** Starts the given element: it becomes the current object, with no attributes yet. */
  public void setObject(Object object)
  {
    this.object = object;
    attributes.clear();
  }

  public Map<String, String> getAttributes()
  {
    return attributes;
  }

  public List getSelection()
  {
    return scopes;
  }

  public List<ScopeHandler> getScopes()
  {
    return scopes;
  }

  public Object getService(Class type)
  {
    return serializer.lookup(type);
  }

  public Object getValue(Object key)
  {
    return serializer.getProperty(key);
  }
}
