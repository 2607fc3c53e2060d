/*
 * Label encoder that writes a given object through a GMLEncoder.
 */
package com.intellij.openapi.graph.io.gml;

import java.io.IOException;

public interface EdgeLabelGraphicsEncoder extends LabelGraphicsEncoder
{
  void encode(Object _object, GMLEncoder _gMLEncoder) throws IOException;
}
