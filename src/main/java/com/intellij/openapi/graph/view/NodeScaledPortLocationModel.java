/*
 * Declares a port location model that maps a NodePort and a PortLocationModelParameter to a point.
 * It builds parameters from a node realizer and a location, or from a scaled location alone, under
 * a byte policy. Its Handler reads and writes such parameters as GraphML attributes during
 * serialization events.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.io.graphml.input.DeserializationEvent;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.SerializationEvent;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import org.w3c.dom.NamedNodeMap;

public interface NodeScaledPortLocationModel
{
  byte getPortLocationPolicy();
  void setPortLocationPolicy(byte policy);
  YPoint getLocation(NodePort port, PortLocationModelParameter param);
  PortLocationModelParameter createParameter(NodeRealizer node, YPoint location);
  PortLocationModelParameter createScaledParameter(YPoint scaledLocation);

  /**
   * Every Handler method declares Throwable, so callers must catch or rethrow any failure.
   */
  interface Handler
  {
    void onHandleSerialization(SerializationEvent event) throws Throwable;
    void writeAttributes(PortLocationModelParameter ref, XmlWriter writer, GraphMLWriteContext ctx) throws Throwable;
    void onHandleDeserialization(DeserializationEvent event) throws Throwable;
    PortLocationModelParameter readAttributes(NamedNodeMap attributes, GraphMLParseContext ctx) throws Throwable;
  }
}
