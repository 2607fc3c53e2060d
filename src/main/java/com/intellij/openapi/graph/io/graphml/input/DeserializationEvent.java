/*
 * Empty event type passed to the layout serializers' onHandleDeserialization.
 */
package com.intellij.openapi.graph.io.graphml.input;

public interface DeserializationEvent
{
}
