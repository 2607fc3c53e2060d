/*
 * Member-less event type handed to SerializationHandler.onHandleSerialization.
 */
package com.intellij.openapi.graph.io.graphml.output;

public interface SerializationEvent
{
}
