/*
 * Edge serializer contract that adds name, namespace URI and realizer-class lookups and redeclares
 * writeAttributes, write and parse. It also nests a configuration callback typed to
 * GenericEdgeRealizer.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.GenericEdgeRealizer;
import org.w3c.dom.Node;

public interface GenericEdgeRealizerSerializer extends AbstractEdgeRealizerSerializer
{
  String getName();
  String getNamespaceURI();
  Class getRealizerClass();
  void writeAttributes(EdgeRealizer _edgeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext);
  void write(EdgeRealizer _edgeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext) throws Throwable;
  void parse(EdgeRealizer _edgeRealizer, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable;

  /**
   * Callback given a DOM node, a GenericEdgeRealizer and the parse context. It returns void, so
   * its effect must land on the realizer or the context; it declares no checked exceptions.
   */
  interface ConfigurationFactory
  {
    void createConfiguration(Node _node, GenericEdgeRealizer _genericEdgeRealizer, GraphMLParseContext _graphMLParseContext);
  }
}
