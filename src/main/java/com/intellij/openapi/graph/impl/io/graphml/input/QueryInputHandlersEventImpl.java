/*
 * Adapts a delegee query event of type Y to QueryInputHandlersEvent, with the delegee's source
 * handed to the superclass. Every method reads or writes the delegee, so added handlers, the key
 * definition element, the handled flag and the context are held there rather than in this wrapper.
 */
package com.intellij.openapi.graph.impl.io.graphml.input;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.input.InputHandler;
import com.intellij.openapi.graph.io.graphml.input.QueryInputHandlersEvent;

import j.n.j.t.F;
import j.n.j.t.Y;

import org.w3c.dom.Element;

public class QueryInputHandlersEventImpl extends QueryInputHandlersEvent
{
  private final Y _delegee;

  public QueryInputHandlersEventImpl(final Y delegee)
  {
    super((java.lang.Object)delegee.getSource());
    this._delegee = delegee;
  }


  /**
   * The handler is unwrapped to the delegee's handler type F before it is added.
   */
  public void addInputHandler(InputHandler _inputHandler)
  {
    this._delegee.j((j.n.j.t.F) GraphBase.unwrap(_inputHandler, F.class));
  }

  public Element getKeyDefinition()
  {
    return (org.w3c.dom.Element) this._delegee.j();
  }

  public boolean isHandled()
  {
    return this._delegee.j_4();
  }

  public void setHandled(boolean _isHandled)
  {
    // The flag is kept only in the delegee; this wrapper holds no copy of it.
    this._delegee.j(_isHandled);
  }

  public GraphMLParseContext getContext()
  {
    // The delegee's context is wrapped as GraphMLParseContext on every call.
    return (GraphMLParseContext) GraphBase.wrap(this._delegee.j_5(), GraphMLParseContext.class);
  }
}
