/*
 * Adds name, namespace URI and realizer-class lookups to the edge serializer contract.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

public interface SplineEdgeRealizerSerializer extends AbstractEdgeRealizerSerializer
{
  String getName();
  String getNamespaceURI();
  Class getRealizerClass();
}
