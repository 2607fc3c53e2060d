/*
 * Callback taking a SerializationEvent; it may throw any Throwable.
 */
package com.intellij.openapi.graph.io.graphml.output;

public interface SerializationHandler
{
  void onHandleSerialization(SerializationEvent _serializationEvent) throws Throwable;
}
