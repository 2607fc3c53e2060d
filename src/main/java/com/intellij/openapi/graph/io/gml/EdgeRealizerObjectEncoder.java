/*
 * Encoder that writes a given object to a GMLEncoder and may throw IOException.
 */
package com.intellij.openapi.graph.io.gml;

import java.io.IOException;

public interface EdgeRealizerObjectEncoder extends ObjectEncoder
{
  void encode(Object _object, GMLEncoder _gMLEncoder) throws IOException;
}
