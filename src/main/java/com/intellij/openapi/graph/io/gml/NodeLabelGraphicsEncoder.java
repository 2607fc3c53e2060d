/*
 * Label encoder that writes a given object through a GMLEncoder.
 */
package com.intellij.openapi.graph.io.gml;

import java.io.IOException;

public interface NodeLabelGraphicsEncoder extends LabelGraphicsEncoder
{
  void encode(Object _object, GMLEncoder _gMLEncoder) throws IOException;
}
