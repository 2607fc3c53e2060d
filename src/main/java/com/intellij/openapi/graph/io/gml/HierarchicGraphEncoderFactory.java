/*
 * Declares creation of GML, graph, node and edge encoders plus an inter-edge encoder, the nested
 * ones built from a given encoder.
 */
package com.intellij.openapi.graph.io.gml;

public interface HierarchicGraphEncoderFactory
{
  ObjectEncoder createEdgeEncoder(ObjectEncoder _objectEncoder);
  ObjectEncoder createGMLEncoder();
  ObjectEncoder createGraphEncoder(ObjectEncoder _objectEncoder);
  ObjectEncoder createNodeEncoder(ObjectEncoder _objectEncoder);
  ObjectEncoder createInterEdgeEncoder(ObjectEncoder _objectEncoder);
}
