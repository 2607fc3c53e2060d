/*
 * Forwards GraphML input handling of port constraints to a delegee: key acceptance, parse
 * precedence, parsing a data node and applying a default. The DOM element and node pass through
 * unchanged, the parse context is unwrapped with GraphBase.unwrap, and the precedence is wrapped
 * with GraphBase.wrap.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.PortConstraintInputHandler;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.input.ParsePrecedence;

import j.n.j.q.jc;
import j.n.j.t.j_2;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PortConstraintInputHandlerImpl extends GraphBase implements PortConstraintInputHandler
{
  private final jc _delegee;

  public PortConstraintInputHandlerImpl(final jc delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public boolean acceptKey(Element _element)
  {
    return _delegee.j(_element);
  }

  @Override
  public ParsePrecedence getPrecedence()
  {
    return (ParsePrecedence) GraphBase.wrap(_delegee.j(), ParsePrecedence.class);
  }

  @Override
  public void parseData(GraphMLParseContext _graphMLParseContext, Node _node) throws Throwable
	{
    _delegee.j((j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class), _node);
  }

  @Override
  public void applyDefault(GraphMLParseContext _graphMLParseContext) throws Throwable
	{
    // parseData and applyDefault both call overloads named j, and only the presence of the node
    // argument decides which one runs.
    _delegee.j((j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
  }
}
