/*
 * Declares an encoder that writes an object to a GMLEncoder and holds replaceable label and
 * realizer encoders.
 */
package com.intellij.openapi.graph.io.gml;

import java.io.IOException;

public interface EdgeObjectEncoder extends ObjectEncoder
{
  void encode(Object _object, GMLEncoder _gMLEncoder) throws IOException;
  ObjectEncoder getLabelEncoder();
  void setLabelEncoder(ObjectEncoder _objectEncoder);
  ObjectEncoder getRealizerEncoder();
  void setRealizerEncoder(ObjectEncoder _objectEncoder);
}
