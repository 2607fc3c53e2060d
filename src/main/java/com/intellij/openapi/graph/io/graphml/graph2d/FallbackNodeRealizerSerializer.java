/*
 * Node serializer contract that adds getName, getNamespaceURI and getRealizerClass. It redeclares
 * parse, write, createRealizerInstance and the realizer overload of canHandle.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;
import org.w3c.dom.Node;

public interface FallbackNodeRealizerSerializer extends AbstractNodeRealizerSerializer
{
  String getName();
  String getNamespaceURI();
  Class getRealizerClass();
  void parse(NodeRealizer _nodeRealizer, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable;
  void write(NodeRealizer _nodeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext) throws Throwable;
  /**
   * Only this write-side canHandle is redeclared; the node-based overload is inherited unchanged
   * from AbstractNodeRealizerSerializer.
   */
  boolean canHandle(NodeRealizer _nodeRealizer, GraphMLWriteContext _graphMLWriteContext);
  NodeRealizer createRealizerInstance(Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable;
}
