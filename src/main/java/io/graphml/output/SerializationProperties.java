package io.graphml.output;

import java.util.HashMap;
import java.util.Map;

/**
 * A context with properties of its own for one run; a key not set here is looked up in the
 * serializer's properties.
 */
public class SerializationProperties extends WriterContext
{
  private final Map<Object, Object> values = new HashMap<>();

  public SerializationProperties(SerializationContext parent)
  {
    // Shares the parent's serializer, writer and graph; the element, attributes and scopes start
    // empty.
    super(parent.getSerializer(), parent.getWriter());
    setGraph(parent.getGraphHandle());
  }

  public void put(Object key, Object value)
  {
    values.put(key, value);
  }

  public Object getValue(Object key)
  {
    // Uses containsKey rather than a null check, so a null put here still hides the serializer's
    // property.
    return values.containsKey(key) ? values.get(key) : super.getValue(key);
  }
}
