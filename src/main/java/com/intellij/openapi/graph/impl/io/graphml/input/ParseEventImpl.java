/*
 * Adapts a delegee event of type D to the ParseEvent API. The superclass gets the delegee's
 * source, and both getters read from the stored delegee on each call.
 */
package com.intellij.openapi.graph.impl.io.graphml.input;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.input.ParseEvent;

import j.n.j.t.D;

import org.w3c.dom.Element;

public class ParseEventImpl extends ParseEvent
{
  private final D _delegee;

  public ParseEventImpl(final D delegee)
  {
    // Passing the delegee's source up makes this event report the same source as the event it
    // wraps.
    super((java.lang.Object)delegee.getSource());
    this._delegee = delegee;
  }


  public GraphMLParseContext getContext()
  {
    return (GraphMLParseContext) GraphBase.wrap(this._delegee.j(), GraphMLParseContext.class);
  }

  public Element getElement()
  {
    return (org.w3c.dom.Element) this._delegee.j_4();
  }
}
