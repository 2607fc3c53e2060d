/*
 * Declares an encoder that writes an object to a GMLEncoder and holds replaceable node and edge
 * encoders.
 */
package com.intellij.openapi.graph.io.gml;

import java.io.IOException;

public interface GraphObjectEncoder extends ObjectEncoder
{
  void encode(Object _object, GMLEncoder _gMLEncoder) throws IOException;
  ObjectEncoder getEdgeEncoder();
  void setEdgeEncoder(ObjectEncoder _objectEncoder);
  ObjectEncoder getNodeEncoder();
  void setNodeEncoder(ObjectEncoder _objectEncoder);
}
