/*
 * Exposes a core PostprocessorInput as a GraphML PostprocessorInputHandler by forwarding each call
 * to the held delegate. Parse contexts are unwrapped to core ParseContext objects. DOM key
 * attributes and data nodes pass through as they are, since both sides use the org.w3c.dom types.
 * The delegate's precedence is wrapped back into a ParsePrecedence.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.PostprocessorInputHandler;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.input.ParsePrecedence;

import core.io.graphml.graph2d.PostprocessorInput;
import core.io.graphml.input.ParseContext;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PostprocessorInputHandlerImpl extends GraphBase implements PostprocessorInputHandler
{
  private final PostprocessorInput _delegee;

  public PostprocessorInputHandlerImpl(final PostprocessorInput delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  @Override
  public boolean acceptKey(NamedNodeMap namednodemap)
  {
    return _delegee.acceptKey(namednodemap);
  }

  @Override
  public void parseData(GraphMLParseContext graphmlparsecontext, Node node) throws Throwable
  {
    // Anything the delegate throws propagates to the caller unchanged, because this method
    // declares Throwable.
    _delegee.parseData((ParseContext)GraphBase.unwrap(graphmlparsecontext, ParseContext.class), node);
  }

  @Override
  public ParsePrecedence getPrecedence()
  {
    return (ParsePrecedence) GraphBase.wrap(_delegee.getPrecedence(), ParsePrecedence.class);
  }

  @Override
  public void applyDefault(GraphMLParseContext graphmlparsecontext)
  {
    _delegee.applyDefault((ParseContext)GraphBase.unwrap(graphmlparsecontext, ParseContext.class));
  }
}
