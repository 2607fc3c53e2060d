/*
 * Parse-side postprocessor handler. Its acceptKey receives a NamedNodeMap of attributes, whereas
 * the port constraint and layout input handlers receive an Element.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.input.ParsePrecedence;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public interface PostprocessorInputHandler
{
  boolean acceptKey(NamedNodeMap namednodemap);
  void parseData(GraphMLParseContext graphmlparsecontext, Node node) throws Throwable;
  ParsePrecedence getPrecedence();
  /**
   * Unlike parseData, declares no checked exceptions.
   */
  void applyDefault(GraphMLParseContext graphmlparsecontext);
}
