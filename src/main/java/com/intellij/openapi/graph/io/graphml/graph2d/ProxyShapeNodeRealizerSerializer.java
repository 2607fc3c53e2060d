/*
 * Node serializer contract for proxy shape realizers. Beyond name, namespace and class lookups
 * plus parse and write, it adds parseRealizers, which takes a ProxyShapeNodeRealizer rather than a
 * plain NodeRealizer.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.ProxyShapeNodeRealizer;
import org.w3c.dom.Node;

public interface ProxyShapeNodeRealizerSerializer extends AbstractNodeRealizerSerializer
{
  String getName();
  String getNamespaceURI();
  Class getRealizerClass();
  void parse(NodeRealizer noderealizer, Node node, GraphMLParseContext graphmlparsecontext) throws Throwable;
  /**
   * Typed to ProxyShapeNodeRealizer, so callers must already hold that subtype; like parse, it may
   * throw any Throwable.
   */
  void parseRealizers(ProxyShapeNodeRealizer proxyshapenoderealizer, Node node, GraphMLParseContext graphmlparsecontext) throws Throwable;
  void write(NodeRealizer noderealizer, XmlWriter xmlwriter, GraphMLWriteContext graphmlwritecontext) throws Throwable;
}
