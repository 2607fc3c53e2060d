/*
 * Describes one registered resource by class name, id, encoding SerializationHandler and the
 * resource object.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.output.SerializationHandler;

public interface ResourceDescriptor
{
  String getClassName();
  String getId();
  SerializationHandler getEncoder();
  Object getResource();
}
