/*
 * Quad curve edge serializer contract that adds name, namespace URI and realizer-class lookups and
 * redeclares parse and writeAttributes. write and both canHandle overloads are inherited.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.EdgeRealizer;
import org.w3c.dom.Node;

public interface QuadCurveEdgeRealizerSerializer extends AbstractEdgeRealizerSerializer
{
  String getName();
  String getNamespaceURI();
  Class getRealizerClass();
  void parse(EdgeRealizer edgerealizer, Node node, GraphMLParseContext graphmlparsecontext) throws Throwable;
  /**
   * Declares no checked exceptions, matching the inherited writeAttributes.
   */
  void writeAttributes(EdgeRealizer edgerealizer, XmlWriter xmlwriter, GraphMLWriteContext graphmlwritecontext);
}
