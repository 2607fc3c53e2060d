/*
 * Extends the proxy shape node serializer, redeclaring only getName and getRealizerClass.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

public interface ProxyAutoBoundsNodeRealizerSerializer extends ProxyShapeNodeRealizerSerializer
{
  String getName();
  Class getRealizerClass();
}
