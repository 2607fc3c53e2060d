/*
 * Parse-side handler for port constraint data. acceptKey checks a key Element and getPrecedence
 * reports its ParsePrecedence. parseData and applyDefault act on the parse context and may throw
 * any Throwable.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.input.ParsePrecedence;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface PortConstraintInputHandler
{
  boolean acceptKey(Element _element);
  ParsePrecedence getPrecedence();
  void parseData(GraphMLParseContext _graphMLParseContext, Node _node) throws Throwable;
  void applyDefault(GraphMLParseContext _graphMLParseContext) throws Throwable;
}
