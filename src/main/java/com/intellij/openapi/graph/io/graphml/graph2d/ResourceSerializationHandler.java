/*
 * Collects resources before writing them. Each registerResource call pairs an object with a
 * SerializationHandler and returns a ResourceDescriptor. isRegistered tests an object,
 * getDescriptors returns the descriptors, and writeResources emits them through an XmlWriter and
 * may throw any Throwable.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.SerializationHandler;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import java.util.Collection;

public interface ResourceSerializationHandler
{
  ResourceDescriptor registerResource(Object object, SerializationHandler serializationhandler);
  ResourceDescriptor registerResource(Object object, SerializationHandler serializationhandler, String s);
  boolean isRegistered(Object object);
  Collection getDescriptors();
  void writeResources(GraphMLWriteContext graphmlwritecontext, XmlWriter xmlwriter) throws Throwable;
}
