/*
 * Edge layout input handler. acceptKey tests a key Element, and applyDefault acts on the parse
 * context without declaring checked exceptions.
 */
package com.intellij.openapi.graph.io.graphml.layout;

import com.intellij.openapi.graph.io.graphml.input.AbstractInputHandler;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import org.w3c.dom.Element;

public interface EdgeLayoutInputHandler extends AbstractInputHandler
{
  boolean acceptKey(Element _element);
  void applyDefault(GraphMLParseContext _graphMLParseContext);
}
