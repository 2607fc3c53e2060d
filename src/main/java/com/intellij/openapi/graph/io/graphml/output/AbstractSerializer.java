/*
 * Serializer contract. canHandle tests a SerializationEvent, onHandleSerialization responds to
 * one, and serializeItem writes an object through an XmlWriter.
 */
package com.intellij.openapi.graph.io.graphml.output;

public interface AbstractSerializer
{
  void onHandleSerialization(SerializationEvent _event) throws java.lang.Throwable;
  void serializeItem(java.lang.Object _object, XmlWriter _xmlWriter, GraphMLWriteContext _ctx) throws java.lang.Throwable;
  boolean canHandle(SerializationEvent _event);
}
