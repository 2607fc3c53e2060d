/*
 * Exposes a delegee as a NodeLayoutInputHandler. Key acceptance and default application are
 * forwarded to it, and the same delegee is handed to AbstractInputHandlerImpl through the
 * constructor.
 */
package com.intellij.openapi.graph.impl.io.graphml.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.io.graphml.input.AbstractInputHandlerImpl;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.layout.NodeLayoutInputHandler;

import j.n.j.j.B;
import j.n.j.t.j_2;

import org.w3c.dom.Element;

public class NodeLayoutInputHandlerImpl extends AbstractInputHandlerImpl implements NodeLayoutInputHandler
{
  private final B _delegee;

  public NodeLayoutInputHandlerImpl(final B delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public boolean acceptKey(final Element _element)
  {
    // The DOM Element goes through as is, because the delegee's method accepts it directly.
    return _delegee.j(_element);
  }

  public void applyDefault(final GraphMLParseContext _graphMLParseContext)
  {
    // Only the parse context needs converting here; a context that does not unwrap to j_2 makes
    // the cast throw.
    _delegee.j((j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
  }
}
