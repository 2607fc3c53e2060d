/*
 * Declares creation of a top GML encoder and of graph, node and edge encoders, each from a given
 * encoder.
 */
package com.intellij.openapi.graph.io.gml;

public interface EncoderFactory
{
  ObjectEncoder createGMLEncoder();
  ObjectEncoder createGraphEncoder(ObjectEncoder _objectEncoder);
  ObjectEncoder createNodeEncoder(ObjectEncoder _objectEncoder);
  ObjectEncoder createEdgeEncoder(ObjectEncoder _objectEncoder);
}
