/*
 * Edge layout serializer contract: name, namespace URI and prefix lookups, plus callbacks for
 * deserialization and serialization events. Both callbacks may throw any Throwable.
 */
package com.intellij.openapi.graph.io.graphml.layout;

import com.intellij.openapi.graph.io.graphml.input.DeserializationEvent;
import com.intellij.openapi.graph.io.graphml.output.SerializationEvent;

public interface AbstractEdgeLayoutSerializer
{
  String getName();
  String getNamespaceURI();
  String getNamespacePrefix();
  void onHandleDeserialization(DeserializationEvent _deserializationEvent) throws Throwable;
  void onHandleSerialization(SerializationEvent _serializationEvent) throws Throwable;
}
