/*
 * Converts a NodeRealizer to GraphML XML and back. On the write side, canHandle tests a realizer
 * against the write context, and writeAttributes and write emit it through an XmlWriter. On the
 * parse side, canHandle tests a DOM node, createRealizerInstance returns a realizer for that node,
 * and parse takes a realizer together with the node.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;
import org.w3c.dom.Node;

public interface AbstractNodeRealizerSerializer
{
  void parse(NodeRealizer _nodeRealizer, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable;
  /**
   * Unlike write and parse, declares no checked exceptions, so implementations must handle them
   * inside.
   */
  void writeAttributes(NodeRealizer _nodeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext);
  void write(NodeRealizer _nodeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext) throws Throwable;
  boolean canHandle(NodeRealizer _nodeRealizer, GraphMLWriteContext _graphMLWriteContext);
  boolean canHandle(Node _node, GraphMLParseContext _graphMLParseContext);
  NodeRealizer createRealizerInstance(Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable;
  String getNamespacePrefix();
}
