/*
 * Extends the generic group node serializer with a lenient-label-parsing flag and parseTable,
 * redeclaring getName, getRealizerClass, write and parse.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.tabular.TableGroupNodeRealizer;
import org.w3c.dom.Node;

public interface TableGroupNodeRealizerSerializer extends GenericGroupNodeRealizerSerializer
{
  boolean isLenientLabelParsingEnabled();
  String getName();
  Class getRealizerClass();
  void write(NodeRealizer noderealizer, XmlWriter xmlwriter, GraphMLWriteContext graphmlwritecontext) throws Throwable;
  void parse(NodeRealizer noderealizer, Node node, GraphMLParseContext graphmlparsecontext) throws Throwable;
  /**
   * Unlike parse, declares no checked exceptions and takes the TableGroupNodeRealizer subtype
   * directly.
   */
  void parseTable(TableGroupNodeRealizer tablegroupnoderealizer, Node node, GraphMLParseContext graphmlparsecontext);
}
