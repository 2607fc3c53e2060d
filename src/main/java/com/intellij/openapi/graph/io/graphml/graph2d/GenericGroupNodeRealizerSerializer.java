/*
 * Extends the generic node serializer, redeclaring getName, getRealizerClass, write and parse.
 * getNamespaceURI, writeAttributes and the canHandle overloads come from the parent chain
 * unchanged.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;
import org.w3c.dom.Node;

public interface GenericGroupNodeRealizerSerializer extends GenericNodeRealizerSerializer
{
  String getName();
  Class getRealizerClass();
  void write(NodeRealizer _nodeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext) throws Throwable;
  void parse(NodeRealizer _nodeRealizer, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable;
}
